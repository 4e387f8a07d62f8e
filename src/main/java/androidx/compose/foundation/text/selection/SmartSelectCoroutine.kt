/*
 * A suspend block that captures a Long, an x_2 and a text. invoke casts its first argument with
 * ClassifierCasts.asTextClassifier, and create stores that value in b. invokeSuspend then makes a
 * single call to x_2.a with the captured values, the classifier and itself as continuation, and it
 * ends with Unit on the first run or after one resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text.selection

import classifiers.ClassifierCasts
import continuation.ContinuationHandle
import suspending.SuspendBlock
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import lr.raw
import lr.throwOnFailure

class t_2(
    @JvmField val e: Long,
    @JvmField val c: x_2,
    @JvmField val d: CharSequence,
    completion: ContinuationHandle
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume label: 0 before the call and 1 afterwards. Any other value throws.
     */
    @JvmField
    var a: Int = 0

    @JvmField
    var b: Any? = null

    override fun create(
        value: Any?,
        completion: ContinuationHandle
    ): ContinuationHandle {
        // Copies the captured values into a new object and keeps the incoming value in b for
        // invokeSuspend.
        return t_2(e, c, d, completion).also {
            it.b = value
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? = (create(ClassifierCasts.asTextClassifier(p1), p2 as ContinuationHandle) as t_2).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = resumed.raw()
        val suspended = COROUTINE_SUSPENDED
        val label = a

        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            result.throwOnFailure()
        } else {
            result.throwOnFailure()

            val textClassifier = ClassifierCasts.asTextClassifier(b)

            // The label is set before the call so a resume takes the label 1 path.
            a = 1

            // A suspended call returns COROUTINE_SUSPENDED to the caller. On resume only the
            // failure check runs before Unit is returned.
            if (x_2.a(c, d, e, textClassifier, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

}
