/*
 * Wraps coroutine continuations so that each resume is either handed to a subclass's dispatchTask
 * or run directly on the resuming thread. interceptContinuation returns a wrapper whose resumeWith
 * calls isDispatchNeeded on every resume. If that returns true, the wrapper passes a Runnable to
 * dispatchTask; otherwise it resumes in place. The Key companion, together with the polymorphic
 * get and minusKey, lets a context find or remove this element through either
 * ContinuationInterceptor or CoroutineDispatcher. limitParallelism builds a
 * ParallelismLimitedDispatcher around this same instance.
 */
package app.concurrency

import app.dispatch.ParallelismLimitedDispatcher
import app.dispatch.checkParallelism
import app.dispatch.safeDispatch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

/**
 * 协程分发器，定义协程执行在什么线程上
 */
abstract class CoroutineDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor),
    ContinuationInterceptor {

    // 除 UnconfinedDispatcher 外都需要分发
    open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is UnconfinedDispatcher

    // 限制并行度
    open fun limitParallelism(parallelism: Int): CoroutineDispatcher {
        // The parallelism value is checked before the wrapper is built, and the wrapper is given
        // this dispatcher itself as its target.
        checkParallelism(parallelism)
        return ParallelismLimitedDispatcher(this, parallelism)
    }

    open fun dispatchFallback(context: CoroutineContext, block: Runnable) {
        safeDispatch(this, context, block)
    }

    /**
     * Subclasses must eventually run the task; the interceptor calls this only on resumes where
     * isDispatchNeeded returned true.
     */
    abstract fun dispatchTask(context: CoroutineContext, task: Runnable)

    /**
     * Each resume of [continuation] runs through dispatchTask when a dispatch is needed, else on
     * the resuming thread.
     */
    override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        object : Continuation<T> {
            // The context is read from the wrapped continuation on every access, so
            // isDispatchNeeded always sees that coroutine's context.
            override val context: CoroutineContext get() = continuation.context

            override fun resumeWith(result: Result<T>) {
                // The choice is made again on every resume, not once at interception, so one
                // coroutine can mix dispatched and inline resumes.
                if (isDispatchNeeded(context)) {
                    dispatchTask(context, Runnable { continuation.resumeWith(result) })
                } else {
                    // The inline path runs the continuation inside the caller's resumeWith, on the
                    // caller's thread and stack.
                    continuation.resumeWith(result)
                }
            }
        }

    // --------------------- key 管理 ---------------------
    @OptIn(ExperimentalStdlibApi::class)
    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        getPolymorphicElement(key)

    /**
     * get and minusKey use the polymorphic helpers, so a lookup or removal by
     * ContinuationInterceptor or by Key finds this element when it is a CoroutineDispatcher.
     */
    @OptIn(ExperimentalStdlibApi::class)
    final override fun minusKey(context: CoroutineContext.Key<*>): CoroutineContext =
        minusPolymorphicKey(context)

    // 伴生对象，直接复用拦截器的 key
    @OptIn(ExperimentalStdlibApi::class)
    companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(
        ContinuationInterceptor, { it as? CoroutineDispatcher }
    )
    // --------------------------------------------------

    override fun toString(): String =
        "${javaClass.simpleName}@${hexAddress(this)}"
}
