package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/**
 * foundation-layout's padding, offset, aspect-ratio and intrinsic-size modifiers under the short name
 * that the tree's hand-written composable bodies call. Each dp is given as a Dp or as its value (a Float or
 * an Int, as compiled code holds it); a trailing
 * mask names the arguments left at their default (bit 0 the first), as in the published `$default`
 * functions. Each hands on to the library.
 */
@Suppress("UNCHECKED_CAST")
object a_2 {
    /** A dp given as a Dp or as its value. */
    private fun dp(value: Any): Dp = if (value is Dp) value else Dp((value as Number).toFloat())

    /** PaddingValues(horizontal, vertical) */
    @JvmStatic
    fun a(horizontal: Any, vertical: Any, mask: Int): PaddingValues =
        PaddingValues(if (mask and 1 != 0) 0.dp else dp(horizontal), if (mask and 2 != 0) 0.dp else dp(vertical))

    /** PaddingValues(start, top, end, bottom) */
    @JvmStatic
    fun c(start: Any, top: Any, end: Any, bottom: Any, mask: Int): PaddingValues = PaddingValues(
        if (mask and 1 != 0) 0.dp else dp(start), if (mask and 2 != 0) 0.dp else dp(top),
        if (mask and 4 != 0) 0.dp else dp(end), if (mask and 8 != 0) 0.dp else dp(bottom)
    )

    /** aspectRatio */
    @JvmStatic
    fun e(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    /** height(IntrinsicSize) */
    @JvmStatic
    fun h(modifier: Modifier, intrinsicSize: IntrinsicSize): Modifier = modifier.height(intrinsicSize)

    /** offset { } by an IntOffset worked out at placement */
    @JvmStatic
    fun j(modifier: Modifier, offset: Function1<*, *>): Modifier = modifier.offset(offset as Density.() -> IntOffset)

    /** offset(x, y) */
    @JvmStatic
    fun k(modifier: Modifier, x: Any, y: Any): Modifier = modifier.offset(dp(x), dp(y))

    /** offset(x, y) with defaults */
    @JvmStatic
    fun l(modifier: Modifier, x: Any, y: Any, mask: Int): Modifier =
        modifier.offset(if (mask and 1 != 0) 0.dp else dp(x), if (mask and 2 != 0) 0.dp else dp(y))

    /** padding(PaddingValues) */
    @JvmStatic
    fun m(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** padding(all) */
    @JvmStatic
    fun n(modifier: Modifier, all: Any): Modifier = modifier.padding(dp(all))

    /** padding(horizontal, vertical) */
    @JvmStatic
    fun o(modifier: Modifier, horizontal: Any, vertical: Any): Modifier = modifier.padding(dp(horizontal), dp(vertical))

    /** padding(horizontal, vertical) with defaults */
    @JvmStatic
    fun p(modifier: Modifier, horizontal: Any, vertical: Any, mask: Int): Modifier =
        modifier.padding(if (mask and 1 != 0) 0.dp else dp(horizontal), if (mask and 2 != 0) 0.dp else dp(vertical))

    /** padding(start, top, end, bottom) */
    @JvmStatic
    fun q(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any): Modifier =
        modifier.padding(dp(start), dp(top), dp(end), dp(bottom))

    /** padding(start, top, end, bottom) with defaults */
    @JvmStatic
    fun r(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any, mask: Int): Modifier = modifier.padding(
        if (mask and 1 != 0) 0.dp else dp(start), if (mask and 2 != 0) 0.dp else dp(top),
        if (mask and 4 != 0) 0.dp else dp(end), if (mask and 8 != 0) 0.dp else dp(bottom)
    )

    /** width(IntrinsicSize) */
    @JvmStatic
    fun s(modifier: Modifier, intrinsicSize: IntrinsicSize): Modifier = modifier.width(intrinsicSize)
}
