/*
 * Returns an AuthStatus for the current Firebase user, signing in anonymously only when no user is
 * signed in, and waits on the sign-in task. Everything runs inside runCatching, so any failure
 * comes back as a failed Result. Each failure is logged and sent as an "account_error" analytics
 * event with a normalized error code and the names of source and origin.
 */
package app.core

import analytics2.AnalyticsTracker
import app.alarm4.AuthStatus
import app.logging.AppLogger
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Origin
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Source
import kotlinx.coroutines.tasks.await

class AnonymousSignInUseCase(
    private val firebaseAuth: FirebaseAuth,
    private val analytics: AnalyticsTracker,
) {
    suspend fun signInAnonymously2(
        source: Source,
        origin: Origin,
    ): Result<AuthStatus> =
        runCatching {
            val user = firebaseAuth.currentUser
            val userId = user?.uid
            // An existing user returns at once, with no sign-in call, no success log and no
            // analytics event.
            if (userId != null) {
                return@runCatching AuthStatus(
                    uid = userId,
                )
            }
            val authResult = firebaseAuth.signInAnonymously().await()
            AppLogger.info("Successfully signed in anonymously: ${authResult.user?.uid}")

            // A null user here makes the non-null assertion throw inside runCatching, so it
            // becomes a failed Result that is reported as "error_unknown".
            AuthStatus(
                uid = authResult.user!!.uid,
            )
        }.onFailure { exception ->
            AppLogger.error("Failed to sign in anonymously", exception)

            val errorCode =
                if (exception is FirebaseAuthException) {
                    val code = exception.errorCode
                    // Example: "ERROR_INVALID_EMAIL" is kept as it is, because the prefix check
                    // ignores case, while "auth/network-request-failed" becomes
                    // "error_network_request_failed". Exceptions that are not
                    // FirebaseAuthException all map to "error_unknown".
                    if (code.startsWith("error_", ignoreCase = true)) {
                        code
                    } else {
                        "error_${code.substringAfter("auth/").replace("-", "_")}"
                    }
                } else {
                    "error_unknown"
                }

            analytics.firebaseLogger.logEvent("account_error") {
                it.putString("error_code", errorCode)
                it.putString("source", source.name)
                it.putString("origin", origin.name)
            }
        }
}
