package app.container

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.alarm.sounds.SoundsScreenLambda
import app.alarm.sounds.SoundsUiState
import app.alarm.sounds.SoundCategoryViewModel
import scaffold.ScaffoldComponents
import scaffold.ScreenScaffoldScope

/** The alarm sounds screen. */
object AppContainer {

    /** The alarm sounds screen's scaffold, its page drawn by SoundsScreenLambda kind 0 (title, controls and sounds list). */
    @JvmStatic
    @Composable
    fun Screen(uiState: SoundsUiState, eventHandler: SoundCategoryViewModel) {
        val content: @Composable (ScreenScaffoldScope) -> Unit = { scope -> SoundsScreenLambda(eventHandler, uiState, 0).invoke(scope) }
        ScaffoldComponents.ScreenScaffold(content, currentComposer, 0)
    }
}
