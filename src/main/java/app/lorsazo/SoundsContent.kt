/*
 * Draws the saved custom sounds screen in Compose: a title, then one lazy list whose first row is
 * the Edit/Done toggle and whose other rows are the sounds. Every tap builds an ItemActionLambda
 * from the handler, one item and a kind number (2 toggle, 0 or 1 row tap, 3 delete) and invokes it
 * at once.
 */
package app.lorsazo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorbenor.app.R
import com.dorbenor.app.ui.sounds.SoundSelectionState

/** The saved custom sounds screen's title. */
@Composable
fun SoundsTopBar() {
    Text(stringResource(R.string.alert_custom_sounds_title), Modifier.padding(vertical = 16.dp))
}

/**
 * The saved custom sounds: a tap plays or stops one, "Edit" toggles the delete buttons, and in edit
 * mode a tap opens the sound for editing ([ItemActionLambda] runs each action).
 */
@Composable
fun SoundsContent(uiState: SoundSelectionState, eventHandler: SoundsEventHandler) {
    LazyColumn(Modifier.fillMaxWidth()) {
        item {
            // The toggle passes the first item only because the lambda needs one; the button is
            // disabled on an empty list, so first() is not reached without items.
            TextButton(onClick = { ItemActionLambda(eventHandler, uiState.items.first(), 2).invoke() }, enabled = uiState.items.isNotEmpty()) {
                Text(stringResource(if (uiState.isEditing) R.string.done else R.string.edit))
            }
        }
        items(uiState.items) { item ->
            Row(
                Modifier.fillMaxWidth()
                    .clickable { ItemActionLambda(eventHandler, item, if (uiState.isEditing) 1 else 0).invoke() }
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A playing sound's title gets a trailing play mark, e.g. "Rain  ▶".
                Text(item.title + if (item.isPlaying) "  ▶" else "", Modifier.weight(1f))
                if (uiState.isEditing) {
                    TextButton(onClick = { ItemActionLambda(eventHandler, item, 3).invoke() }) {
                        Text(stringResource(R.string.delete))
                    }
                }
            }
        }
    }
}
