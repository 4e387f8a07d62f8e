package app.ui.night

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Sizes of the night screen's controls. */
object NightScreenDefaults {
    /** Text size of a button label; the label's vertical padding is sized from it. */
    val labelSize: TextUnit = 14.sp
}
