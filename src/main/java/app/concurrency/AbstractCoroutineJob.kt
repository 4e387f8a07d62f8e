/*
 * Runs a coroutine body as a job. It attaches to a parent job read from the given context and
 * exposes a context that also holds itself. startCoroutine launches the body in one of four start
 * modes, with this object as the completion continuation. When the body finishes, resumeWith turns
 * its result or failure into a job completion through makeCompletingOnce. onCompletionChanged then
 * routes the final state to one of two overridable hooks.
 */
package app.concurrency

import intrinsics.startCoroutineCancellable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletionHandlerException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DispatchException
import threading.restoreThreadContext
import threading.updateThreadContext

abstract class AbstractCoroutineJob(context: CoroutineContext, active: Boolean) :
    JobSupport(active), Continuation<Any?>, ContextProvider {
    val combinedContext: CoroutineContext

    /**
     * The parent is attached first, and the lookup reads the raw context passed in, because
     * combinedContext is not assigned yet.
     */
    init {
        initParentJob(
            context[
                    DispatcherMarker.Key
            ] as CoroutineJob?
        )
        // Adding this object makes the job reachable from the coroutine's own context, which both
        // context and lookupContext return.
        combinedContext = context + this
    }

    /**
     * Exceptions thrown by completion handlers go to CoroutineLauncher together with this job's
     * combined context.
     */
    final override fun handleOnCompletionException(e: CompletionHandlerException) {
        CoroutineLauncher.handleCoroutineException(e, combinedContext)
    }

    /**
     * A subclass named Foo yields the message "Foo was cancelled".
     */
    final override fun cancelledName(): String {
        return javaClass.simpleName + " was cancelled"
    }

    final override fun lookupContext(): CoroutineContext {
        return combinedContext
    }

    /**
     * Exceptional states reach onCancelledInternal, with handled true only when the HANDLED field
     * reads 1. Every other state, null included, reaches onCompletedInternal.
     */
    final override fun onCompletionChanged(state: Any?) {
        if (state is CompletedExceptionally) {
            val cause: Throwable = state.cause
            onCancelledInternal(
                CompletedExceptionally.HANDLED.get(state) == 1,
                cause,
            )
            return
        }
        onCompletedInternal(state)
    }

    /**
     * Both hooks do nothing by default, so subclasses override only the outcome they care about.
     */
    open fun onCancelledInternal(handled: Boolean, cause: Throwable) {
    }

    open fun onCompletedInternal(state: Any?) {
    }

    /**
     * The body runs with coroutineJob as its receiver and this object as its completion, so the
     * body's result always arrives in resumeWith.
     */
    fun startCoroutine(start: CoroutineStart, coroutineJob: AbstractCoroutineJob, function2: suspend AbstractCoroutineJob.() -> Any?) {
        when (start) {
            CoroutineStart.DEFAULT -> {
                function2.startCoroutineCancellable(coroutineJob, this)
            }
            // Nothing is scheduled for LAZY, so the body does not start from here.
            CoroutineStart.LAZY -> {}
            CoroutineStart.ATOMIC -> {
                // No cancellation-aware helper is used. The body is created, wrapped by the
                // context's interceptor, and resumed with Unit.
                function2.createCoroutineUnintercepted(coroutineJob, this).intercepted().resume(Unit)
            }
            CoroutineStart.UNDISPATCHED -> {
                val invoke = try {
                    // The body runs on the caller's thread up to its first suspension. The finally
                    // block restores the thread context even when the body throws.
                    val tmpContext = updateThreadContext(combinedContext, null)
                    try {
                        function2.startCoroutineUninterceptedOrReturn(coroutineJob, this)
                    } finally {
                        restoreThreadContext(combinedContext, tmpContext)
                    }
                } catch (th: Throwable) {
                    // A DispatchException is unwrapped to its cause. The failure then completes
                    // the job, and return skips the success path.
                    val cause: Throwable = if (th is DispatchException) th.cause else th
                    resumeWith(Result.failure(cause))
                    return
                }
                // COROUTINE_SUSPENDED means the body will call resumeWith itself later. Any other
                // value is the immediate result.
                if (invoke !== COROUTINE_SUSPENDED) {
                    resumeWith(Result.success(invoke))
                }
            }
        }
    }

    final override val context: CoroutineContext
        get() = combinedContext

    /**
     * A success value, null included, is passed unchanged. A failure is wrapped in
     * CompletedExceptionally with false as its first argument. When completion is waiting on
     * children, afterResume is skipped.
     */
    final override fun resumeWith(result: Result<Any?>) {
        val exceptionOrNull: Throwable? = result.exceptionOrNull()
        val makeCompletingOnce = makeCompletingOnce(
            if (exceptionOrNull == null) result.getOrNull() else CompletedExceptionally(
                false,
                exceptionOrNull,
            )
        )
        if (makeCompletingOnce === CoroutineLauncher.COMPLETING_WAITING_CHILDREN) {
            return
        }
        afterResume(makeCompletingOnce)
    }
}
