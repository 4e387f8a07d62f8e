/*
 * Wraps four plain dp numbers as Compose PaddingValues, converted to Dp once at construction;
 * start and end map to left or right by layout direction, while top and bottom never change.
 */
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** Padding given in dp as plain numbers (start, top, end, bottom), for constants built in Java. */
class PaddingSpec(start: Float, top: Float, end: Float, bottom: Float) : PaddingValues {
    private val start: Dp = start.dp
    private val top: Dp = top.dp
    private val end: Dp = end.dp
    private val bottom: Dp = bottom.dp

    /**
     * In Rtl, start 8 and end 16 give a left padding of 16.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
        if (layoutDirection == LayoutDirection.Ltr) start else end

    override fun calculateTopPadding(): Dp = top

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
        if (layoutDirection == LayoutDirection.Ltr) end else start

    override fun calculateBottomPadding(): Dp = bottom
}
