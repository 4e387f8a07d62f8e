/*
 * Renders the calibration controls from the view model's state holders: rows of buttons for audio
 * type, frequency and sample rate, two sliders for level and balance, and read-only tone and label
 * text. A button writes its choice into the state, then calls applyCalibrationMode, so the view
 * model reads the new value. A slider writes its value, then calls updateToneLevels in the same
 * way.
 */
package com.dorbenor.app.ui.profile.calibration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import calibration.ButtonLabel
import calibration.CalibrationViewModel
import calibration.updateToneLevels
import com.dorbenor.app.R

/**
 * The tone calibration screen: what plays (the audio type), the tone frequency and the sample
 * rate, the output level and balance, and what the microphone hears of it (the last second's
 * averages).
 */
@Composable
fun ToneCalibrationContent(viewModel: CalibrationViewModel, onDone: () -> Unit) {
    val state = viewModel.state
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(stringResource(R.string.tone_calibration_title))
        Row {
            // ButtonLabel receives the selected ordinal and this entry's ordinal; for example,
            // with Left selected, the Mic button passes 2 and 3.
            CalibrationAudioType.entries.forEach { type ->
                TextButton(onClick = {
                    state.mode.value = type
                    viewModel.applyCalibrationMode()
                }, content = ButtonLabel(type, state.mode.value.ordinal, type.ordinal))
            }
        }
        Row {
            // frequencyIndex holds the selected position in the frequencies list, not the
            // frequency value itself.
            state.frequencies.forEachIndexed { index, frequency ->
                TextButton(onClick = {
                    state.frequencyIndex.value = index
                    viewModel.applyCalibrationMode()
                }, content = ButtonLabel(frequency, state.frequencyIndex.value, index))
            }
        }
        Row {
            state.sampleRates.forEachIndexed { index, rate ->
                TextButton(onClick = {
                    state.sampleRateIndex.value = index
                    viewModel.applyCalibrationMode()
                }, content = ButtonLabel(rate, state.sampleRateIndex.value, index))
            }
        }
        Text(stringResource(R.string.tone_calibration_level, state.rangeA.value))
        // This slider sets no valueRange, so it uses the default of 0 to 1.
        Slider(value = state.rangeA.value, onValueChange = {
            state.rangeA.value = it
            updateToneLevels(viewModel)
        })
        Text(stringResource(R.string.tone_calibration_balance, state.rangeB.value))
        // Balance runs from -1 to 1, so 0 is the middle.
        Slider(value = state.rangeB.value, valueRange = -1f..1f, onValueChange = {
            state.rangeB.value = it
            updateToneLevels(viewModel)
        })
        Text(stringResource(R.string.tone_calibration_tone, state.tone.value))
        Text(state.label)
        // Done only calls the caller's onDone; this button itself applies or saves nothing.
        Button(onClick = onDone) { Text(stringResource(R.string.tone_settings_done)) }
    }
}
