package b2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.compositeOver

/**
 * ui-graphics' top-level values and functions under the short name that the tree's hand-written bodies
 * use, colours and transform origins packed in a Long. Each hands on to the library.
 */
object m0_2 {
    /** Color(argb), packed */
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    /** ImageBitmap(width, height, config), the config given by its value */
    @JvmStatic
    fun f(width: Int, height: Int, config: Int): ImageBitmap = ImageBitmap(
        width, height, listOf(
            ImageBitmapConfig.Argb8888, ImageBitmapConfig.Alpha8, ImageBitmapConfig.Rgb565,
            ImageBitmapConfig.F16, ImageBitmapConfig.Gpu
        ).first { it.value == config }
    )

    /** TransformOrigin(pivotFractionX, pivotFractionY), packed */
    @JvmStatic
    fun i(pivotX: Float, pivotY: Float): Long =
        (pivotX.toRawBits().toLong() shl 32) or (pivotY.toRawBits().toLong() and 0xFFFFFFFFL)

    /** foreground.compositeOver(background), packed */
    @JvmStatic
    fun k(foreground: Long, background: Long): Long =
        Color(foreground.toULong()).compositeOver(Color(background.toULong())).value.toLong()
}
