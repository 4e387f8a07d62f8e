/*
 * Draws the recording settings screen: two switches, an info line, the free-space figure and a
 * scrollable list of saved audio files. Every shown value is read from the FileStore's observable
 * fields, and every user action goes straight to a matching handler method, so the screen keeps no
 * state of its own. Each file row passes its File to the handler's play or delete callback.
 */
package app.audiofiles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.audiofiles.AudioFilesState as FileStore
import app.settings3.SwitchItem
import app.theme3.LocalAppDimens
import theme.LocalAppTypography
import java.io.File

@Composable
fun SettingsPage(uiState: FileStore, handler: LocalViewModelFactory) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        SwitchItem(
            title = "Record Sleep Tracking",
            checked = uiState.saveAudioFilesNightScreen.value,
            onCheckedChange = handler::onSaveAudioFilesNightScreenCheckChanged,
            false
        )
        HorizontalDivider()
        SwitchItem(
            title = "Record Wavescapes",
            checked = uiState.saveAudioFilesWaveScreen.value,
            onCheckedChange = handler::onSaveAudioFilesWaveScreenCheckChanged,
            false
        )
        HorizontalDivider()
        val text = uiState.infoText.value
        Text(
            text = text,
            modifier = Modifier
                .padding(LocalAppDimens.current.contentPadding),
            style = LocalAppTypography.current.body
        )
        // The unit is only appended here with no conversion, so a freeSpace value of 512 reads
        // "FreeSpace: 512 MiB".
        val text2 = "FreeSpace: " + uiState.freeSpace.value + " MiB"
        Text(
            text = text2,
            modifier = Modifier
                .padding(LocalAppDimens.current.contentPadding),
            style = LocalAppTypography.current.caption
        )
        HorizontalDivider()
        // This weight comes from ColumnScope, so the list takes only the height left after the
        // switches and texts and scrolls inside it rather than pushing them off screen.
        val modifierWeight = Modifier
            .weight(1f)
        LazyColumn(
            modifier = modifierWeight
        ) {
            // One panel is drawn for each File in uiState.files, and the handler methods are
            // passed as function references that receive that row's File.
            items(uiState.files) { file ->
                FileDetailsPanel(file, handler::onFileClick, handler::onDeleteFile)
            }
        }
    }
}

@Composable
private fun FileDetailsPanel(file: File, onPlay: (File) -> Unit, onDelete: (File) -> Unit) {
    // Because clickable is applied before padding, taps on the padded area also start playback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onPlay(file) }
            .padding(LocalAppDimens.current.contentPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets the name and size column fill the row, which keeps the delete button at
        // the right end.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            val nameText = file.name
            Text(text = nameText, style = LocalAppTypography.current.body)
            // File.length() returns 0 for a file that no longer exists, so such a row reads "Size:
            // 0 B".
            val sizeText = "Size: " + file.length() + " B"
            Text(text = sizeText, style = LocalAppTypography.current.caption)
        }
        // The button handles its own click, so tapping it calls onDelete without also firing the
        // row's play click.
        IconButton(
            onClick = { onDelete(file) }
        ) {
            Icon(Icons.Default.Delete, contentDescription = null)
        }
    }
}
