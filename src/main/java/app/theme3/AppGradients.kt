package app.theme3

import androidx.compose.ui.graphics.Color

/** The gradients drawn as brushes: colour lists, top to bottom. */
object AppGradients {
    /** The round sleep button in the bottom bar: the accent fading to its softer tone. */
    val sleepButton: List<Color> = listOf(AppColors.palette.accent, AppColors.palette.tertiary)
}
