package app.home2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import app.theme3.AppColors
import theme.LocalColors
import theme.ThemeLocals

/**
 * The home screen as SleepFragmentContent draws it: HomeContent over the state and its handler, on the theme's
 * background gradient (AppColors.backgroundGradient, the navy lightGradientStops) with the screens' light text.
 */
object SleepScreen {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(mode: SleepAlarmViewModel, uiState: SleepUiState, composer: Composer, changed: Int) {
        val view: @Composable () -> Unit = {
            CompositionLocalProvider(LocalContentColor provides LocalColors.current.textPrimary) {
                Box(Modifier.fillMaxSize().background(Brush.verticalGradient(*(ThemeLocals.colors.current as AppColors).backgroundGradient))) {
                    HomeContent(mode, uiState.eventHandler, currentComposer, 0)
                }
            }
        }
        (view as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
