package app.holder

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.state.AppDataHolder
import com.dorbenor.app.ui.model.DreamDiaryUiItem

/**
 * The dream journal list's state: the rows shown ([items]), the search text and the selection
 * ([holder]: selection mode and the selected rows among [items]).
 */
class ItemListState {
    val items: MutableState<List<DreamDiaryUiItem>> = mutableStateOf(emptyList())
    val searchValue: MutableState<String> = mutableStateOf("")
    val holder = AppDataHolder({ items.value }, mutableStateOf<Any?>(false), null)
    val selection: AppDataHolder get() = holder
}
