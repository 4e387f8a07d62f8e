package com.dorbenor.app.ui.profile.importaudio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.callbacks.ImportScreenContent
import app.callbacks.RecordingViewModel
import app.callbacks.BaseEvent

/**
 * The import-audio debug screen (ImportScreenContent): its Select file posts on the view model's
 * events (ImportActions.selectFile), which [onPickAudio] answers with the file picker.
 */
@Composable
fun ImportAudioContent(onPickAudio: () -> Unit, viewModel: RecordingViewModel) {
    val owner = LocalLifecycleOwner.current
    val pickAudio by rememberUpdatedState(onPickAudio)
    DisposableEffect(viewModel, owner) {
        viewModel.events.observe(owner, Observer<BaseEvent> { pickAudio() })
        onDispose { viewModel.events.removeObservers(owner) }
    }
    ImportScreenContent(viewModel.uiState, viewModel)
}
