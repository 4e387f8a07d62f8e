/*
 * Continuation frame: on resume it stores the result in d, sets the top bit of e and re-enters
 * z0_2.b with null arguments and this frame.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.ui.input.pointer.j0_2
import continuation.ContinuationHandle
import kotlin.jvm.internal.Ref
import lr.c_2 as ContinuationFrame
import lr.raw

class u0_2(
    completion: ContinuationHandle
) : ContinuationFrame(completion) {

    @JvmField
    var a: j0_2? = null

    @JvmField
    var b: n_2? = null

    @JvmField
    var c: Ref.BooleanRef? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Int = 0

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = resumed.raw()
        this.d = result
        this.e = this.e or Int.MIN_VALUE

        return z0_2.b(null, null, null, null, this)
    }

}
