/*
 * Runs a suspending call to s1_2.a on the stored c as a resumable one-argument function. invoke
 * builds a fresh instance through create, bound to the given continuation, and starts it with a
 * Unit result. The field b records progress: it is 0 before the call and 1 once the call has been
 * made, so a resume after a suspension returns Unit without calling again. Both values of a take
 * the same path, and create maps a to 0 or 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text.selection

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import lr.throwOnFailure
import lr.raw

class n1_2(
    @JvmField val c: s1_2,
    completion: kotlin.coroutines.Continuation<Any?>?,
    @JvmField val a: Int
) : lr.i_2(1, completion), Function1<Any?, Any?> {

    /**
     * State label, where any value other than 0 or 1 on entry to invokeSuspend throws
     * IllegalStateException.
     */
    @JvmField
    var b: Int = 0

    override fun invoke(o: Any?): Any? {
        val cont = o as kotlin.coroutines.Continuation<Any?>
        when (a) {
            0 -> return (create(cont) as n1_2).invokeSuspend(Result.success(Unit))
            else -> return (create(cont) as n1_2).invokeSuspend(Result.success(Unit))
        }
    }

    override fun create(completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        when (a) {
            0 -> return n1_2(c, completion, 0)
            else -> return n1_2(c, completion, 1)
        }
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val o: Any? = resumed.raw()
        val suspended = COROUTINE_SUSPENDED
        when (a) {
            0 -> {
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o.throwOnFailure()
                } else {
                    o.throwOnFailure()
                    // Set before the call so that, if it suspends, the later resume takes the
                    // label-1 branch instead of calling s1_2.a a second time.
                    b = 1
                    if (s1_2.a(c, this) === suspended) return suspended
                }
                return Unit
            }
            else -> {
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    o.throwOnFailure()
                } else {
                    o.throwOnFailure()
                    b = 1
                    if (s1_2.a(c, this) === suspended) return suspended
                }
                return Unit
            }
        }
    }
}
