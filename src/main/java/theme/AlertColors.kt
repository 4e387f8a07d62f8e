package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's screen colours where no composition is at hand, as tokens: app.theme3.AppPalette's set. */
object AppPalette {
    @JvmField
    val tokens = app.theme3.AppPalette.Default
}

/** The fill of a see-through button: the light content colour, toned down by the caller's alpha. */
@Composable
fun transparentButtonColor(): Color = LocalAppColors.current.onBackground
