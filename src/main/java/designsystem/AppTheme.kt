package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme3.AppColors
import app.theme3.AppDimens
import app.theme3.LocalAppDimens
import app.theme3.ThemeUtils

/** The theme's colours and dimensions as the paywall reads them (AppTheme.colors, AppTheme.dimens). */
object AppTheme {
    val colors: ThemeColors
        @Composable get() = ThemeColors(ThemeUtils.LocalAppColors.current as AppColors)

    val dimens: AppDimens
        @Composable get() = LocalAppDimens.current
}

/** The app's colours (app.theme3.AppColors) under the names the paywall reads. */
class ThemeColors(private val colors: AppColors) {
    /** The background gradient's colour stops, in the order the theme gives them. */
    val gradientStops: Array<Pair<Float, Color>>
        get() = colors.backgroundGradient
}
