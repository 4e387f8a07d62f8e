package theme

import androidx.compose.material3.r0_2
import app.theme3.ThemeUtils
import androidx.compose.ui.composed
import app.theme.alphaOnPress

/** The theme's composition locals under the names that this package's screens read. */
object ThemeLocals {
    /** The app's colour set (app.theme3.AppColors, ThemeColorsAdapter in a themed screen) */
    @JvmField
    val colors = ThemeUtils.LocalAppColors
    @JvmField
    val LocalColors = ThemeUtils.LocalAppColors
    @JvmField
    val localColors = ThemeUtils.LocalAppColors

    /** The text styles by role (AppTypography) */
    @JvmField
    val typography = LocalAppTypography
    @JvmField
    val LocalTypography = LocalAppTypography
    @JvmField
    val localTypography = LocalAppTypography

    /** The text styles that screens cast to app.theme3.TextStyles */
    @JvmField
    val LocalTextStyles = ThemeUtils.LocalTextStyles

    /** The dimensions (app.theme3.AppDimens) */
    @JvmField
    val dimens = app.theme3.LocalAppDimens
    @JvmField
    val LocalDimens = app.theme3.LocalAppDimens
    @JvmField
    val localDimens = app.theme3.LocalAppDimens
    @JvmField
    val dimensions = app.theme3.LocalAppDimens
    @JvmField
    val LocalDimensions = app.theme3.LocalAppDimens

    /** Material's LocalColorScheme */
    @JvmField
    val LocalColorScheme = r0_2.a

    /** The press effect shared by screen buttons: the button fades to half while pressed (app.theme.alphaOnPress). */
    @JvmStatic
    fun buttonModifier(): androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.composed { alphaOnPress(0.5f) }
}

/** The app's theme around [content] (ThemeUtils.AppTheme). */
@androidx.compose.runtime.Composable
fun AppTheme(content: @androidx.compose.runtime.Composable () -> Unit) = ThemeUtils.AppTheme(content)
