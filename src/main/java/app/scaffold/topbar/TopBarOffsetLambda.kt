/*
 * Serves three top-bar callbacks from one class, chosen by n. With n 0 it returns an IntOffset
 * from headerOffsetState, with n 1 it draws the content clipped at the header's edge, and with any
 * other n it returns an IntOffset from actionsOffsetState. Every state value is read inside
 * invoke, so each call reflects the current TopBarState.
 */
package app.scaffold.topbar

import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.IntOffset

import kotlin.math.roundToInt

internal class TopBarOffsetLambda(val state: TopBarState, val n: Int)
    : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (n) {
            0 -> {
                // IntOffset packs x into the high 32 bits and y into the low 32, so x is 0 and y
                // is the rounded header offset. The mask keeps a negative y intact; for example,
                // -12.6 rounds to -13.
                IntOffset(
                    (0L shl 32) or
                        ((state.headerOffsetState.value as Number).toFloat().roundToInt().toLong() and 0xffffffffL)
                )
            }
            1 -> {
                // For n 1, p1 must be a ContentDrawScope, otherwise this cast throws
                // ClassCastException.
                val n0 = p1 as ContentDrawScope
                val height = n0.size.height
                // The clip bottom is height minus the header offset plus titleOffset. For example,
                // height 300, header offset -40 and titleOffset 10 give 350.
                var headerVerticalOffset = height - (state.headerOffsetState.value as Number).toFloat()
                headerVerticalOffset += state.titleOffset.h()

                val width = n0.size.width
                // clipRect restores the canvas even if drawContent throws.
                n0.clipRect(
                    0f,
                    0f,
                    width,
                    headerVerticalOffset,
                    ClipOp.Intersect,
                ) {
                    n0.drawContent()
                }
                Unit
            }
            else -> {
                IntOffset(
                    (0L shl 32) or
                        ((state.actionsOffsetState.value as Number).toFloat().roundToInt().toLong() and 0xffffffffL)
                )
            }
        }
    }
}
