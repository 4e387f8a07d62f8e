/*
 * Signs in anonymously, then saves an email to the mailing list under the signed-in user's uid.
 * Each method returns a Result: a sign-in failure comes back at once, and exceptions from the
 * store are caught and wrapped rather than thrown. Only subscribing logs an analytics event.
 */
package app.core

import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Origin
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Source
import com.dorbenor.app.firestore.model.FirestoreMailingListData
import app.alarm4.MailingListRepository
import analytics2.AnalyticsTracker

class MailingListSubscriber(
    val firestoreRepository: MailingListRepository,
    val firebaseAuthUseCase: AnonymousSignInUseCase,
    val analytics: AnalyticsTracker
) {

    @JvmName("subscribeMailingList")
    suspend fun subscribeMailingList(
        email: String,
        source: Source,
        origin: Origin
    ): Result<Void?> {

        // 1) Sign in anonymously
        val authResult = firebaseAuthUseCase.signInAnonymously2(source, origin)
        // Returns before any store call, passing on the sign-in exception itself.
        authResult.exceptionOrNull()?.let { return Result.failure(it) }

        val result = try {
            val user = authResult.getOrThrow()
            // 2) Save to Firestore
            firestoreRepository.updateMailingListName(user.uid, email)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Logs only when the repository's own Result succeeds, not merely when nothing was thrown.
        if (result.isSuccess) {
            analytics.firebaseLogger.logEvent("name_logged") { it.putString("origin", origin.name) }
        }
        return result
    }

    @JvmName("updateMailingList")
    suspend fun updateMailingList(
        email: String,
        subscribed: Boolean,
        source: Source,
        origin: Origin
    ): Result<Void?> {

        // 1) Sign in anonymously
        val authResult = firebaseAuthUseCase.signInAnonymously2(source, origin)
        authResult.exceptionOrNull()?.let { return Result.failure(it) }

        // Exceptions from reading or writing the stored data become a failure Result, so this
        // method does not throw them.
        return try {
            val user = authResult.getOrThrow()
            // Starts from empty defaults when no data is stored yet. The copy keeps every stored
            // field except email and its permission.
            val mailingListData = firestoreRepository.getMailingListOnce() ?: FirestoreMailingListData(null, null, false)
            // 2) Save to Firestore
            firestoreRepository.setMailingListPreferences(user.uid, mailingListData.copy(email = email, emailPermission = subscribed))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

}
