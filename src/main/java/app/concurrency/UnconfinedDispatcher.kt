package app.concurrency

import kotlin.coroutines.CoroutineContext

/**
 * The dispatcher that never dispatches: CoroutineDispatcher.isDispatchNeeded answers false for it, so
 * a resumed continuation runs at once on the resuming thread.
 */
object UnconfinedDispatcher : CoroutineDispatcher() {
    override fun dispatchTask(context: CoroutineContext, task: Runnable) = task.run()

    override fun toString(): String = "UnconfinedDispatcher"
}
