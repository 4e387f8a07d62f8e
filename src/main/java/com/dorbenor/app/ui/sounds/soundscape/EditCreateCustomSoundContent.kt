package com.dorbenor.app.ui.sounds.soundscape

import androidx.compose.runtime.Composable
import app.lambda2.SoundScapeScreen
import app.lambda2.SoundscapeMixerViewModel
import app.theme3.ThemeUtils

/** The soundscape mixer screen in the app's theme, with the view model's state and callbacks. */
@Composable
fun EditCreateCustomSoundContent(viewModel: SoundscapeMixerViewModel) {
    ThemeUtils.AppTheme {
        SoundScapeScreen(viewModel.mixerState, viewModel)
    }
}
