/*
 * Logs failures of Google Play services tasks: kind 0 writes a fetch-failure warning, kind 1 logs
 * the exception, and any other kind is ignored.
 */
package app.remoteconfig

import app.logging.AppLogger
import com.google.android.gms.tasks.OnFailureListener

class FailureLogger(
    private val kind: Int
) : OnFailureListener {

    override fun onFailure(error: Exception) {
        when (this.kind) {
            0 -> AppLogger.instance.warning("Firebase remote config fetch failed", error)
            1 -> AppLogger.instance.logException(error)
        }
    }
}
