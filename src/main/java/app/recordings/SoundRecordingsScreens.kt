/*
 * Shows the sound recording settings screen from the view model's state and forwards row taps to
 * the view model. The erase row goes through a confirmation dialog first, while every other toggle
 * or clickable row is sent straight away.
 */
@file:JvmName("SoundRecordingsScreens")

package app.recordings

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.settings3.ClickableItem
import app.settings3.DebugOptionClick
import app.settings3.SettingsScreen
import app.settings3.TitledToggleItem
import com.dorbenor.app.R
import com.dorbenor.app.ui.settings.recordings.SoundRecordingSettingsOption
import org.koin.androidx.compose.koinViewModel

/**
 * The sound recording settings screen: the view model's rows; erasing all recordings asks first.
 */
@Composable
fun SettingsScreen(navigateBack: () -> Any?) {
    val viewModel = koinViewModel<SoundRecordingSettingsViewModel>()
    // Recomposes whenever the view model publishes new rows.
    val ui by viewModel.state.collectAsState()
    // Plain remember, so an open dialog survives recomposition but not a configuration change.
    var confirmErase by remember { mutableStateOf(false) }
    // The named arguments select the imported settings3 SettingsScreen, not this function. Rows
    // other than ClickableItem and TitledToggleItem yield null and are ignored.
    SettingsScreen(
        title = stringResource(R.string.sound_recordings_title),
        items = ui.items,
        onSettingsItemAction = { row ->
            val option = when (row) {
                is ClickableItem -> row.data
                is TitledToggleItem -> row.data
                else -> null
            }
            if (option == SoundRecordingSettingsOption.ERASE_ALL_RECORDINGS) {
                confirmErase = true
            } else if (option != null) {
                // onActionSelected reads the option from the event's data.
                viewModel.onActionSelected(DebugOptionClick(option))
            }
        },
        onBackButtonClick = { navigateBack() },
    )
    if (confirmErase) {
        // Confirming clears the flag before sending the erase action. Dismissing or cancelling
        // only clears the flag, so nothing is erased.
        AlertDialog(
            onDismissRequest = { confirmErase = false },
            title = { Text(stringResource(R.string.sound_recordings_erase_all)) },
            text = { Text(stringResource(R.string.sound_recordings_erase_all_confirm)) },
            confirmButton = {
                TextButton(onClick = {
                    confirmErase = false
                    viewModel.onActionSelected(DebugOptionClick(SoundRecordingSettingsOption.ERASE_ALL_RECORDINGS))
                }) { Text(stringResource(R.string.sound_recordings_erase)) }
            },
            dismissButton = {
                TextButton(onClick = { confirmErase = false }) { Text(stringResource(android.R.string.cancel)) }
            },
        )
    }
}
