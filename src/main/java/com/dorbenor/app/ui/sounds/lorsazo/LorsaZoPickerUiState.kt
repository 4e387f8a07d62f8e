package com.dorbenor.app.ui.sounds.lorsazo

/** The sleep-aid picker's state names (the state itself is app.tortavio.LorsaZoViewModel). */
object LorsaZoPickerUiState {
    /** The picker's pages in order: the sounds first, then their durations. */
    enum class Screen { Sounds, Durations }
}
