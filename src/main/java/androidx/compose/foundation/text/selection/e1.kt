/*
 * Callback whose mode a decides how it updates the shared flag b: mode 0 clears b when the visited
 * b0_2 has non-empty text.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.foundation.gestures.ScrollableContainerNode
import kotlin.jvm.internal.Ref

class e1(@JvmField val b: Ref.BooleanRef, @JvmField val a: Int) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        when (a) {
            0 -> {
                if ((p1 as b0_2).f.a.a.b.length > 0) {
                    b.element = false
                }
                return Unit
            }

            else -> {
                val node = p1 as androidx.compose.ui.node.i2_2
                val flag = b
                // Once the flag is true it stays true and the call returns false; until then it
                // copies the node's z.
                val result = if (!flag.element) (node as ScrollableContainerNode).z else true
                flag.element = result
                return !result
            }
        }
    }
}
