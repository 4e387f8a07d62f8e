package app.theme3

import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** The gradients drawn as brushes: colour lists, top to bottom. */
object AppGradients {
    /** The round sleep button in the bottom bar: the accent fading to its softer tone. */
    val sleepButton: List<Color> = listOf(AppColors.palette.accent, AppColors.palette.tertiary)

    /** The home screen's support banner (AdBanner) behind its text, left to right. */
    val banner: ImmutableList<Color> = persistentListOf(AppColors.palette.surface, AppColors.palette.accent)
}
