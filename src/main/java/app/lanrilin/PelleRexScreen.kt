/*
 * Draws a session's dream journal sheet from DiscoverState.list and sends every tap to a
 * PelleRexEventHandler, so the sheet keeps no state of its own. The view model replaces the list
 * when the session's entries change, and each row and button calls one handler method.
 */
package app.lanrilin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.discover.DiscoverState
import com.dorbenor.app.R
import com.dorbenor.app.ui.model.DreamDiaryUiItem
import theme.LocalColors

/**
 * The dream journal sheet of a session: its entries (tap to edit, delete), add, see all, close; light text on the
 * sheet's dark fill.
 */
object PelleRexScreen {

    @JvmStatic
    @Composable
    fun Content(uiState: DiscoverState, handler: PelleRexEventHandler) {
        // With LocalContentColor provided here, each Text below takes textPrimary without a color
        // argument of its own.
        CompositionLocalProvider(LocalContentColor provides LocalColors.current.textPrimary) { Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(R.string.dream_journal_title),
                    Modifier.weight(1f),
                    style = MaterialTheme.typography.titleLarge
                )
                TextButton(onClick = handler::onOpenListClick) { Text(stringResource(R.string.dream_journal_see_all)) }
            }
            // The cast is unchecked: list must hold DreamDiaryUiItem, or reading an element in the
            // loop throws ClassCastException. An empty list draws no rows, leaving only the title,
            // add and close.
            @Suppress("UNCHECKED_CAST")
            for (item in uiState.list as List<DreamDiaryUiItem>) {
                Row(
                    Modifier.fillMaxWidth().clickable { handler.onEntryClick(item) }.padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives this column the width left over after the delete button, so
                    // long text wraps rather than pushing the button out.
                    Column(Modifier.weight(1f)) {
                        Text(item.date, style = MaterialTheme.typography.labelMedium)
                        // Limited to two lines so that one long entry does not make its row tall.
                        Text(item.text, maxLines = 2)
                    }
                    TextButton(onClick = { handler.onDeleteClick(item) }) { Text(stringResource(R.string.delete)) }
                }
            }
            Button(onClick = handler::onAddClick, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.dream_journal_add))
            }
            // align is available because this sits directly in the Column's scope; it centres the
            // close link while the other children stay start-aligned.
            TextButton(onClick = handler::onDismissClick, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                Text(stringResource(R.string.dream_journal_close))
            }
        } }
    }
}
