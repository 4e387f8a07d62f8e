package app.audiofiles

import androidx.compose.runtime.Composable

/** The audio files screen as AudioFilesContent calls it. */
object AudioFilesScreens {
    @JvmStatic
    @Composable
    fun AudioFilesScreen(state: AudioFilesState, handler: LocalViewModelFactory) {
        SettingsPage(state, handler)
    }
}
