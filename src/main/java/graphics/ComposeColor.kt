package graphics

import androidx.compose.ui.graphics.Color

/**
 * A Compose colour held as an object (the packed value of androidx.compose.ui.graphics.Color), with
 * the colour helpers that the Java code calls; they hand on to Compose.
 */
class ComposeColor(@JvmField val value: Long) {

    override fun equals(other: Any?): Boolean = other is ComposeColor && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = describe(value)

    companion object {
        /** Color.Unspecified. */
        @JvmField
        val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

        /** The colour with its alpha replaced. */
        @JvmStatic
        fun copyWithAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** Compose's text for the colour, as in "Color(1.0, 1.0, 1.0, 1.0, sRGB IEC61966-2.1)". */
        @JvmStatic
        fun describe(color: Long): String = Color(color.toULong()).toString()
    }
}
