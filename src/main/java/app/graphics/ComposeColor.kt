package app.graphics

import androidx.compose.ui.graphics.Color

/** The colours that the sound lists give their items. */
object ComposeColor {
    /** The default thumbnail background: none, the artwork shows as it is. */
    val Default: Color = Color.Transparent
}
