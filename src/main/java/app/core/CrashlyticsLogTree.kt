package app.core

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Timber tree that writes logs through [CrashLogger]
 * and sends errors to Crashlytics.
 */
@Suppress("ComplexRedundantLet")
class CrashlyticsLogTree(private val reporter: CrashLogger) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Verbose logs are dropped entirely, neither written nor reported.
        if (priority == Log.VERBOSE) return

        // The write is launched as a coroutine so log() returns without waiting for it.
        reporter.scope.launch(CrashLogger.logDispatcher) {
            reporter.writeLog(priority, tag, message, t)
        }

        // Only ERROR reaches Crashlytics; lower priorities are written locally only.
        if (priority == Log.ERROR) {
            // Always add the message to the Crashlytics log.
            FirebaseCrashlytics.getInstance().log(message)

            // Report the throwable as a non-fatal, if set.
            t?.let { FirebaseCrashlytics.getInstance().recordException(it) }
        }
    }
}
