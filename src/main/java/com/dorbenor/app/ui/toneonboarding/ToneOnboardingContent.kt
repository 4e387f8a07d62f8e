package com.dorbenor.app.ui.toneonboarding

import androidx.compose.runtime.Composable
import app.screens.Screen
import app.screens.SoundCheckViewModel
import app.theme3.ThemeUtils

/** The sound check in the app's theme: the page that the view model's state shows. */
@Composable
fun ToneOnboardingContent(viewModel: SoundCheckViewModel) {
    ThemeUtils.AppTheme {
        Screen(viewModel.uiState, viewModel)
    }
}
