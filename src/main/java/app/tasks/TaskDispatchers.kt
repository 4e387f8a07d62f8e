/*
 * Wraps two executor services in dispatchers: the background and secondary background dispatchers
 * share the first service, and the blocking dispatcher uses the second.
 */
package app.tasks

import app.track.ClickActionRef
import com.google.android.gms.tasks.Tasks
import app.concurrency.ExecutorDispatcher
import java.util.concurrent.ExecutorService

class TaskDispatchers(backgroundExecutorService: ExecutorService, blockingExecutorService: ExecutorService) {

    companion object {
        @JvmStatic
        fun logCurrentThreadName() {
            if (!(ClickActionRef(8).invoke() as Boolean)) {
                Thread.currentThread().name
            }
        }
    }

    val backgroundDispatcher: ExecutorDispatcher = ExecutorDispatcher(backgroundExecutorService)
    /**
     * Shares backgroundExecutorService with backgroundDispatcher, so work on either competes for
     * the same threads.
     */
    val secondaryBackgroundDispatcher = ExecutorDispatcher(backgroundExecutorService)

    init {
        Tasks.forResult(null)
    }

    /**
     * Declared after the init block, so it is assigned only after that block has run.
     */
    val blockingDispatcher: ExecutorDispatcher = ExecutorDispatcher(blockingExecutorService)
}
