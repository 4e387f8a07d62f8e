/*
 * Logs the result of a finished Play services task, and the integer type passed at construction
 * picks the message.
 */
package app.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.logging.AppLogger

internal class LoggingTaskCompleteListener(
    private val type: Int
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        // Type 0 logs the result only on success; every other type logs the same line whatever the
        // outcome.
        when (type) {
            0 -> {
                if (task.isSuccessful) {
                    val token: Any? = task.result
                    AppLogger.d("FirebaseMessaging token:$token")
                }
            }

            else -> {
                AppLogger.i("Review Flow Completed")
            }
        }
    }

}
