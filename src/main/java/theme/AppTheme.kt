package theme

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.theme3.ThemeUtils

/** The theme's composition locals and wrapper as the compiled composable bodies read them (AppTheme.LocalColors...). */
object AppTheme {
    /** The app's colour set (app.theme3.AppColors) */
    @JvmField
    val LocalColors = ThemeUtils.LocalAppColors

    /** The dimensions (app.theme3.AppDimens) */
    @JvmField
    val LocalDimens = app.theme3.LocalAppDimens

    /** The text styles by role (AppTypography) */
    @JvmField
    val LocalTypography = LocalAppTypography

    /** ThemeUtils.AppTheme around [content] (a composable lambda), in the compiled form. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ProvideAppTheme(content: Any, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { ThemeUtils.AppTheme(content as @Composable () -> Unit) }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /** The text buttons' colours (ScreenColors.secondaryButtonColors of the default palette). */
    @JvmStatic
    fun secondaryButtonColors(): ButtonColors = ScreenColors().secondaryButtonColors
}
