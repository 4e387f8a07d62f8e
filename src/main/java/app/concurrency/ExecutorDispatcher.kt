package app.concurrency

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

/**
 * Runs every dispatched task on the executor it wraps.
 */
class ExecutorDispatcher(val executor: Executor) : CoroutineDispatcher() {
    override fun dispatchTask(context: CoroutineContext, task: Runnable) = executor.execute(task)
}
