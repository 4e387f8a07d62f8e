package app.tortavio

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lorsazo.SoundsActionRef
import com.dorbenor.app.R
import com.dorbenor.app.ui.model.SoundUiItem
import com.dorbenor.app.ui.sounds.SoundsComposables
import com.dorbenor.app.ui.sounds.SoundsDefaults

/** The sleep aids picker's title. */
@Composable
fun SoundsTitle() {
    Text(stringResource(R.string.settings_menu_sleep_aids), Modifier.padding(16.dp))
}

/**
 * The sleep aids' on/off switch, the category chips (one scrolling line, their labels in the screen's text colour) and, below them, the sounds of
 * the chosen category (or the empty-list line); the list's end scrolls clear of the create button drawn over it.
 */
@Composable
fun SoundsContent(uiState: SoundsUiState, eventHandler: LorsaZoListener) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // The on/off switch (SoundsActionRef kind 4) beside its On/Off label (LorsaZoUiProvider mode 0).
        Row(Modifier.fillMaxWidth().toggleable(uiState.isEnabled.value) { SoundsActionRef(eventHandler, 4).invoke() }, verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(LorsaZoUiProvider(uiState, 0).invoke() as Int), Modifier.weight(1f))
            Switch(uiState.isEnabled.value, null)
        }
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            uiState.getCategoryOptions().forEach { option ->
                FilterChip(
                    selected = option.type == uiState.storedCategory(),
                    onClick = { eventHandler.onCategoryChanged(option.type) },
                    label = { Text(option.label, maxLines = 1) },
                    modifier = Modifier.padding(end = 8.dp),
                    colors = FilterChipDefaults.filterChipColors(labelColor = LocalContentColor.current)
                )
            }
        }
        if (uiState.soundPlayerState[uiState.storedCategory()].isNullOrEmpty()) {
            EmptyListContent()
        } else {
            LazyColumn {
                addSoundItems(uiState, eventHandler)
                // Room under the last row, so it scrolls clear of the create button.
                item { Spacer(Modifier.height(88.dp)) }
            }
        }
    }
}

/**
 * The sounds of the [index]th loaded category, shown only when it is the chosen one: the play end
 * previews a sound, a tap on the row selects or deselects it.
 */
@Composable
fun SoundListItem(uiState: SoundsUiState, eventHandler: LorsaZoListener, index: Int) {
    val category = uiState.soundPlayerState.keys.elementAt(index)
    if (category != uiState.storedCategory()) return
    Column {
        @Suppress("UNCHECKED_CAST")
        (uiState.soundItems.value[index] as List<SoundUiItem>).forEach { item ->
            SoundsComposables.SelectableSoundRow(
                onPlayClick = { eventHandler.accept(item) },
                onRowClick = { eventHandler.onSoundSelected(item) },
                item = item,
                selection = SoundsDefaults.Selection.Multiple
            )
        }
    }
}
