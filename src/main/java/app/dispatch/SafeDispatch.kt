package app.dispatch

import app.concurrency.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** Fails unless [parallelism] is at least one; called before a limited dispatcher is built. */
fun checkParallelism(parallelism: Int) {
    require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
}

/**
 * Hands [block] to [dispatcher]; an exception thrown by the dispatcher itself comes back wrapped, naming the
 * dispatcher and the context.
 */
fun safeDispatch(dispatcher: CoroutineDispatcher, context: CoroutineContext, block: Runnable) {
    try {
        dispatcher.dispatchTask(context, block)
    } catch (e: Throwable) {
        throw IllegalStateException("Coroutine dispatcher $dispatcher threw an exception, context = $context", e)
    }
}
