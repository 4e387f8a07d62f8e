package com.dorbenor.app.ui.sounds.soundscape

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lambda2.SoundscapeMixerViewModel
import app.theme3.ThemeUtils
import com.dorbenor.app.R
import com.dorbenor.app.ui.model.CustomSoundUiItem

/**
 * The soundscape mixer: the soundscape's name, the sounds with a box to add each to the mix and a
 * slider for its volume, and play/stop and save.
 */
@Composable
fun EditCreateCustomSoundContent(viewModel: SoundscapeMixerViewModel) {
    val state = viewModel.mixerState
    ThemeUtils.AppTheme {
        Column(Modifier.fillMaxSize().systemBarsPadding().padding(16.dp)) {
            Text(stringResource(R.string.alert_custom_soundscapes_title))
            OutlinedTextField(
                value = state.query.value as String,
                onValueChange = { state.query.value = it },
                label = { Text(stringResource(R.string.mixer_name)) },
                modifier = Modifier.fillMaxWidth()
            )
            @Suppress("UNCHECKED_CAST")
            LazyColumn(Modifier.weight(1f)) {
                items(state.sounds as List<CustomSoundUiItem>) { item ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = item.isSelected(), onCheckedChange = { viewModel.toggleSound(item) })
                        Text(item.customSound.name, Modifier.weight(1f))
                        if (item.isSelected()) {
                            Slider(value = item.volume, onValueChange = { viewModel.setVolume(item, it) }, modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
            Row {
                Button(onClick = { viewModel.setPlaying(true) }, enabled = state.hasSounds.value as Boolean) { Text(stringResource(R.string.mixer_play)) }
                Button(onClick = { viewModel.setPlaying(false) }, modifier = Modifier.padding(start = 8.dp)) { Text(stringResource(R.string.mixer_stop)) }
                Button(onClick = { viewModel.save() }, enabled = state.favorited.value as Boolean, modifier = Modifier.padding(start = 8.dp)) {
                    Text(stringResource(R.string.mixer_save))
                }
            }
        }
    }
}
