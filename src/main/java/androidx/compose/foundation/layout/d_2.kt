package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * foundation-layout's size modifiers under the short name that the tree's hand-written composable
 * bodies call. Each dp is given as a Dp or as its value (a Float or an Int, as compiled code holds it);
 * a trailing mask names the arguments left at their
 * default (bit 0 the first), as in the published `$default` functions. Each hands on to the library.
 */
object d_2 {
    private fun dp(value: Any): Dp = if (value is Dp) value else Dp((value as Number).toFloat())

    private fun dp(value: Any, mask: Int, bit: Int): Dp = if (mask and bit != 0) Dp.Unspecified else dp(value)

    /** defaultMinSize(minWidth, minHeight) */
    @JvmStatic
    fun a(modifier: Modifier, minWidth: Any, minHeight: Any): Modifier = modifier.defaultMinSize(dp(minWidth), dp(minHeight))

    /** defaultMinSize(minWidth, minHeight) with defaults */
    @JvmStatic
    fun b(modifier: Modifier, minWidth: Any, minHeight: Any, mask: Int): Modifier =
        modifier.defaultMinSize(dp(minWidth, mask, 1), dp(minHeight, mask, 2))

    /** fillMaxHeight(fraction) */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /** fillMaxSize(fraction) */
    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    /** fillMaxWidth(fraction) */
    @JvmStatic
    fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** height(dp) */
    @JvmStatic
    fun f(modifier: Modifier, height: Any): Modifier = modifier.height(dp(height))

    /** heightIn(min, max) with defaults */
    @JvmStatic
    fun h(modifier: Modifier, min: Any, max: Any, mask: Int): Modifier = modifier.heightIn(dp(min, mask, 1), dp(max, mask, 2))

    /** requiredSizeIn(minWidth, minHeight, maxWidth, maxHeight) with defaults */
    @JvmStatic
    fun m(modifier: Modifier, minWidth: Any, minHeight: Any, maxWidth: Any, maxHeight: Any, mask: Int): Modifier =
        modifier.requiredSizeIn(dp(minWidth, mask, 1), dp(minHeight, mask, 2), dp(maxWidth, mask, 4), dp(maxHeight, mask, 8))

    /** size(dp) */
    @JvmStatic
    fun o(modifier: Modifier, size: Any): Modifier = modifier.size(dp(size))

    /** size(width, height) */
    @JvmStatic
    fun p(modifier: Modifier, width: Any, height: Any): Modifier = modifier.size(dp(width), dp(height))

    /** sizeIn(minWidth, minHeight, maxWidth) with defaults; the callers give no maxHeight */
    @JvmStatic
    fun r(modifier: Modifier, minWidth: Any, minHeight: Any, maxWidth: Any, mask: Int): Modifier =
        modifier.sizeIn(dp(minWidth, mask, 1), dp(minHeight, mask, 2), dp(maxWidth, mask, 4), Dp.Unspecified)

    /** width(dp) */
    @JvmStatic
    fun s(modifier: Modifier, width: Any): Modifier = modifier.width(dp(width))

    /** wrapContentHeight(align) with defaults */
    @JvmStatic
    fun v(modifier: Modifier, align: Alignment.Vertical?, mask: Int): Modifier =
        modifier.wrapContentHeight(if (mask and 1 != 0 || align == null) Alignment.CenterVertically else align, false)

    /** wrapContentSize(align, unbounded) */
    @JvmStatic
    fun w(modifier: Modifier, align: Alignment, unbounded: Boolean): Modifier = modifier.wrapContentSize(align, unbounded)

    /** wrapContentSize(align) with defaults */
    @JvmStatic
    fun x(modifier: Modifier, align: Alignment?, mask: Int): Modifier =
        modifier.wrapContentSize(if (mask and 1 != 0 || align == null) Alignment.Center else align, false)

    /** wrapContentWidth(align) with defaults */
    @JvmStatic
    fun y(modifier: Modifier, align: Alignment.Horizontal?, mask: Int): Modifier =
        modifier.wrapContentWidth(if (mask and 1 != 0 || align == null) Alignment.CenterHorizontally else align, false)
}
