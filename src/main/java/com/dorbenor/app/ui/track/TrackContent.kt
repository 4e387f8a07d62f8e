package com.dorbenor.app.ui.track

import androidx.compose.runtime.Composable
import app.track.TrackScreen
import app.track.TrackViewModel
import theme.AppTheme

/**
 * The Track tab's content: the track screen over the view model's current state, in the app's
 * theme; the view model handles the screen's taps.
 */
@Composable
fun TrackContent(viewModel: TrackViewModel) {
    AppTheme {
        TrackScreen(viewModel.getUiState(), viewModel) {}
    }
}
