package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorbenor.app.R
import com.dorbenor.app.model.ToneSettingsItem

/*
 * The sound check's pages around the frequency tests: the intro, the choice of the tone heard, the
 * result and the summary. The event handler is the SoundCheckViewModel.
 */

@Composable
private fun SoundCheckPage(title: String, content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title)
        content()
    }
}

/** Opens the sound check; the first frequency test follows. */
object IntroScreen : Screen("Intro") {
    @Composable
    override fun Content(uiState: SoundCheckUiState, eventHandler: SoundCheckEventHandler) {
        SoundCheckPage(stringResource(R.string.sound_check_intro)) {
            Button(onClick = { (eventHandler as SoundCheckViewModel).navigateTo(Frequency1Screen) }) {
                Text(stringResource(R.string.sound_check_start))
            }
        }
    }
}

/** Plays the tone picked last; it is kept, or the test runs again. */
object ToneSelectionScreen : Screen("ToneSelection") {
    @Composable
    override fun Content(uiState: SoundCheckUiState, eventHandler: SoundCheckEventHandler) {
        val viewModel = eventHandler as SoundCheckViewModel
        SoundCheckPage(stringResource(R.string.sound_check_tone_selection)) {
            Button(onClick = { viewModel.commitSelection(SummaryScreen) }) {
                Text(stringResource(R.string.sound_check_use_tone))
            }
            OutlinedButton(onClick = { viewModel.navigateTo(Frequency1Screen) }) {
                Text(stringResource(R.string.sound_check_test_again))
            }
        }
    }
}

/** Shows the tone that the answers picked, and saves it. */
object ResultScreen : Screen("Result") {
    @Composable
    override fun Content(uiState: SoundCheckUiState, eventHandler: SoundCheckEventHandler) {
        val viewModel = eventHandler as SoundCheckViewModel
        val tone = viewModel.latestToneItem ?: ToneSettingsItem.toneSettingFor(null)
        SoundCheckPage(stringResource(R.string.sound_check_result, tone.frequency)) {
            Button(onClick = { viewModel.commitSelection(SummaryScreen) }) {
                Text(stringResource(R.string.sound_check_use_tone))
            }
            OutlinedButton(onClick = { viewModel.resetToneSelection() }) {
                Text(stringResource(R.string.sound_check_test_again))
            }
        }
    }
}

/** The tone is saved: the sound check closes. */
object SummaryScreen : Screen("Summary") {
    @Composable
    override fun Content(uiState: SoundCheckUiState, eventHandler: SoundCheckEventHandler) {
        SoundCheckPage(stringResource(R.string.sound_check_summary)) {
            Button(onClick = { (eventHandler as SoundCheckViewModel).cancelSoundCheck() }) {
                Text(stringResource(R.string.sound_check_done))
            }
        }
    }
}
