package app.home2

import androidx.compose.runtime.Composer

/** The home screen as SleepFragmentContent draws it: HomeContent over the state and its handler. */
object SleepScreen {
    @JvmStatic
    fun show(mode: SleepAlarmViewModel, uiState: SleepUiState, composer: Composer, changed: Int) {
        HomeContent(mode, uiState.eventHandler, composer, changed)
    }
}
