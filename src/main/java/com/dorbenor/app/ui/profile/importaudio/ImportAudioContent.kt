package com.dorbenor.app.ui.profile.importaudio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.RecordingViewModel

/**
 * The import-audio debug screen: the last session's start, the picked file, a button that picks an
 * audio file and one that replays it through the tracker, with the progress while it runs.
 */
@Composable
fun ImportAudioContent(onPickAudio: () -> Unit, viewModel: RecordingViewModel) {
    val state = viewModel.uiState
    val running = state.t.value as Boolean
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Last session start: ${state.f.value}")
        Text("File: ${state.b.value ?: "none"}")
        Button(onClick = onPickAudio, enabled = !running, modifier = Modifier.fillMaxWidth()) { Text("Pick audio file") }
        Button(onClick = viewModel::startImport, enabled = state.i.value as Boolean && !running, modifier = Modifier.fillMaxWidth()) {
            Text("Import")
        }
        if (running) Text("Importing: ${state.u.value} buffers")
    }
}
