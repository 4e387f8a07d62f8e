/*
 * Shows a short toast with the given text, running it directly when already on the main thread and
 * otherwise posting it to the main-thread executor so the toast is always created there.
 */
package app.messages

import android.content.Context
import android.widget.Toast
import app.base.ThreadGuard
import androidx.arch.core.executor.ArchTaskExecutor as AppExecutors

class MessageDispatcher(val context: Context) {

    fun showMessage(msg: String) {
        val runnable = Runnable {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }

        if (AppExecutors.getInstance().isMainThread()) {
            runnable.run()
        } else {
            ThreadGuard.mainThreadExecutor.execute(runnable)
        }
    }
}
