package app.lambda2

import androidx.compose.ui.input.pointer.PointerInputScope as k0_2
import app.compose.callbacks.ComposeFunction4
import androidx.compose.foundation.lazy.LazyListScope as t_2
import app.help.ui.ListItemContent

/**
 * One Function1 whose behaviour is chosen by kind. The branch for that kind casts first, second
 * and the argument to fixed types, so a kind paired with values of other types fails with
 * ClassCastException. Any kind outside 0 to 28 and 30 falls to the last branch.
 */
class DispatchingLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            16 -> {
                val f = first as (Any?) -> Any?
                val p = second as k0_2

                f.invoke(
                    Float.fromBits(((p1 as androidx.compose.ui.geometry.Offset).packedValue shr 32).toInt()) / (p.size.packedValue shr 32).toInt(),
                )

                return Unit
            }
            30 -> {
                // The header row's tapped position goes to the plain callback in first.
                (first as (Int) -> Unit).invoke(p1 as Int)
                return Unit
            }
            else -> {
                val s = first as kotlinx.collections.immutable.ImmutableList<*>
                val l = second as ComposeFunction4
                val i = p1 as t_2
                i.items(s.size, itemContent = q1.b_2(-1408004751, ListItemContent(3, l, s), true) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit)
                return Unit
            }
        }
    }
}
