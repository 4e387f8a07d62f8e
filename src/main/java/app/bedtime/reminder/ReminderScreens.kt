/*
 * Draws the bedtime reminder list and the reminder editor sheet with Compose. ReminderScreen reads
 * the rows from a SelectableListState and turns each click into a handler call: ScreenFactory kind
 * 25 for the add button, and ReminderItemAction kind 0 or 1 for a row's click or long click.
 * ReminderHostScreen lays out the sheet by invoking two ReminderScreenContent builders, with their
 * arguments in swapped order, each with ScreenDefaults.Default. Both composables only read state
 * and forward clicks; the handler or actions object decides what changes.
 */
@file:JvmName("ReminderScreens")

package app.bedtime.reminder

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.layout.ScreenDefaults
import app.tortavio.ScreenFactory
import app.ui.selection.SelectableListState
import com.dorbenor.app.R
import com.dorbenor.app.ui.model.BedtimeReminderUiItem
import theme.LocalColors

/**
 * The bedtime reminder list of the editor screen: a title with an add button, then one row a reminder (its time and days); a click
 * opens it or, in selection mode, toggles it; a long click starts selection mode.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReminderScreen(state: SelectableListState, handler: ReminderEventHandler) {
    // The title row is the list's first lazy item, so it scrolls away with the reminder rows.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.sleep_settings_bedtime_reminder),
                    style = MaterialTheme.typography.titleLarge,
                    color = LocalColors.current.textPrimary,
                    modifier = Modifier.weight(1f).padding(16.dp)
                )
                // The add button sends SaveReminderEvent (ScreenFactory kind 25).
                IconButton(onClick = { ScreenFactory(handler, 25).invoke() }) {
                    Icon(Icons.Default.Add, contentDescription = stringResource(R.string.add_reminder), tint = LocalColors.current.textPrimary)
                }
            }
        }
        // filterIsInstance drops any entry of another type, so such entries in state.items get no
        // row and no click.
        items(state.items.filterIsInstance<BedtimeReminderUiItem>()) { item ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .combinedClickable(
                        onClick = ReminderItemAction(handler, item, 0),
                        onLongClick = ReminderItemAction(handler, item, 1)
                    )
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                Text(text = item.time, style = MaterialTheme.typography.titleMedium, color = LocalColors.current.textPrimary)
                // No color is given here, so the days take the surrounding content color, not
                // textPrimary like the time above.
                Text(text = item.days, style = MaterialTheme.typography.bodyMedium)
                // The checkbox shows only in selection mode. A change to it sends the same kind 0
                // action as a plain click on the row, so both toggle the item the same way.
                if (state.selection.enabled) {
                    Checkbox(checked = item.isSelected, onCheckedChange = { ReminderItemAction(handler, item, 0).invoke() })
                }
            }
        }
    }
}

/** The bedtime reminder editor sheet: the form's texts, time wheel and weekdays over its save and back buttons. */
@Composable
fun ReminderHostScreen(uiState: ReminderFormState, actions: ReminderActions) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        // The Column stacks the two builders in call order, so swapping these two lines swaps
        // their places on screen.
        ReminderScreenContent(uiState, actions)(ScreenDefaults.Default)
        ReminderScreenContent(actions, uiState)(ScreenDefaults.Default)
    }
}
