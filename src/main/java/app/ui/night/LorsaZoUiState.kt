package app.ui.night

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.sound.SoundItem

/** The night screen's sleep-aid player: its sound, timer text and whether it plays (NightScreenCallback2 kind 0 sets them). */
class LorsaZoUiState {
    @JvmField val selected: MutableState<SoundItem?> = mutableStateOf(null)
    @JvmField val timerText: MutableState<String> = mutableStateOf("")
    @JvmField val isPlaying: MutableState<Boolean> = mutableStateOf(false)
}
