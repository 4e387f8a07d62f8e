package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours that stand outside the colour themes.
 */
object ThemeColors {
    val palette = Palette(fallback = Color(0x80FFFFFF))

    /** fallback: a value that no goal condition classifies. */
    class Palette(val fallback: Color)
}
