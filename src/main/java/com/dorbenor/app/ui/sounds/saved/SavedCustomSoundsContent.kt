package com.dorbenor.app.ui.sounds.saved

import androidx.compose.runtime.Composable
import app.lorsazo.SoundsScreen
import app.lorsazo.SoundsViewModel
import app.theme3.ThemeUtils

/** The saved custom sounds screen in the app's theme. */
@Composable
fun SavedCustomSoundsContent(viewModel: SoundsViewModel) {
    ThemeUtils.AppTheme { SoundsScreen(viewModel.uiState, viewModel) }
}
