package com.dorbenor.app.ui.sounds.soundscape

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.lambda2.SoundScapeScreen
import app.lambda2.SoundscapeMixerViewModel
import app.theme3.ThemeUtils
import theme.LocalAppColors

/** The soundscape mixer screen in the app's theme, its texts light on the dark page, with the view model's state and callbacks. */
@Composable
fun EditCreateCustomSoundContent(viewModel: SoundscapeMixerViewModel) {
    ThemeUtils.AppTheme {
        CompositionLocalProvider(LocalContentColor provides LocalAppColors.current.textPrimary) {
            SoundScapeScreen(viewModel.mixerState, viewModel)
        }
    }
}
