package app.compose.graphics

import androidx.compose.ui.graphics.Color

/**
 * Color operations for Java code, which can't call the members of Compose's Color value class;
 * a colour is its packed Long value.
 */
object ComposeColor {
    @JvmField
    val stable: Int = 0

    @JvmStatic
    fun colorEquals(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    @JvmStatic
    fun colorToString(color: Long): String = Color(color.toULong()).toString()

    @JvmStatic
    fun areEqual(first: Long, second: Long): Boolean = colorEquals(first, second)

    @JvmStatic
    fun format(color: Long): String = colorToString(color)
}
