/*
 * Runs a stored two-argument block as a resumable step machine. The first invokeSuspend call
 * invokes block with receiver and this object as the continuation. The next call returns the
 * resumed result, and any later call throws.
 */
package app.coroutines2

import kotlin.coroutines.Continuation as c_2
import lr.throwOnFailure
import lr.g_2
import lr.raw

internal class SuspendLambda(
    completion: c_2<*>?,
    val receiver: c_2<*>?,
    val block: Function2<*, *, *>?,
) : g_2(completion as c_2<Any?>) {
    /**
     * Step counter: 0 before block runs, 1 once block has been invoked, and 2 after the resumed
     * result was handed back.
     */
    var label: Int = 0

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = resumed.raw()
        return when (label) {
            0 -> {
                // The label is advanced before block is invoked, so a later resume goes to the
                // label-1 branch instead of rerunning block.
                label = 1
                throwOnFailure(result)
                (block as Function2<Any?, c_2<Any?>, Any?>)
                    .invoke(receiver, this)
            }
            1 -> {
                label = 2
                throwOnFailure(result)
                result
            }
            else -> {
                throw IllegalStateException(
                    "This coroutine had already completed"
                )
            }
        }
    }
}
