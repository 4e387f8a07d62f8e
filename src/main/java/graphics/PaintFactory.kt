package graphics

import androidx.compose.ui.graphics.Color

/**
 * Makes Compose colours (their packed values) from ARGB numbers; hands on to Compose's Color().
 */
object PaintFactory {
    /** From a 32-bit ARGB value held in a Long, as in 0xFF000000 for black. */
    @JvmStatic
    fun colorFromLong(argb: Long): Long = Color(argb).value.toLong()

    /** From a 32-bit ARGB value held in an Int. */
    @JvmStatic
    fun colorFromInt(argb: Int): Long = Color(argb).value.toLong()
}
