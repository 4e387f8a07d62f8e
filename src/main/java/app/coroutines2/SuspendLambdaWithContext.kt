/*
 * Runs the same three-step machine as SuspendLambda, but its base class also takes a
 * CoroutineContext, and the steps are chosen with if checks. Label 0 invokes block with receiver
 * and this object. Label 1 returns the resumed result, and any other label throws.
 */
package app.coroutines2

import kotlin.coroutines.Continuation as c_2
import kotlin.coroutines.CoroutineContext
import lr.throwOnFailure
import lr.raw

internal class SuspendLambdaWithContext(
    completion: c_2<*>?,
    context: CoroutineContext,
    val block: Function2<*, *, *>?,
    val receiver: c_2<*>?,
) : lr.c_2(completion as c_2<Any?>, context) {

    var label: Int = 0

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = resumed.raw()
        if (label != 0) {
            if (label == 1) {
                label = 2
                throwOnFailure(result)
                return result
            }
            throw IllegalStateException(
                "This coroutine had already completed"
            )
        }
        // Setting label to 1 first means the next resume returns its result instead of invoking
        // block a second time.
        label = 1
        throwOnFailure(result)
        val receiver2 = receiver
        val continuation = this
        return (block as Function2<Any?, c_2<Any?>, Any?>)
            .invoke(receiver2, continuation)
    }
}
