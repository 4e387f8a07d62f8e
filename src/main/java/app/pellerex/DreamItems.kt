package app.pellerex

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.holder.ItemListState
import text.AppText

/**
 * The rows of the dream journal list: date and text of each entry. A tap opens the entry's
 * journal or, in selection mode, toggles it (ItemClickLambda 0); a long press starts selecting
 * (ItemClickLambda 1). The check box shows while selecting.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.dreamItems(
    uiState: ItemListState,
    eventHandler: PelleRexActions,
    hideIndicator: MutableState<Boolean>,
) {
    items(uiState.items.value) { item ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .combinedClickable(onLongClick = ItemClickLambda(eventHandler, item, 1), onClick = ItemClickLambda(eventHandler, item, 0))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                AppText(text = item.date)
                AppText(text = item.text, maxLines = 3)
            }
            if (uiState.holder.isSelectionMode()) {
                Checkbox(checked = item.isSelected(), onCheckedChange = { ItemClickLambda(eventHandler, item, 0).invoke() })
            }
        }
    }
}
