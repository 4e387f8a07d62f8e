package app.lanrilin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm4.PelleRexRepository
import app.collections.toImmutableList
import app.database.PelleRex
import app.date.TimeFormatter
import app.discover.DiscoverState
import com.dorbenor.app.ui.model.DreamDiaryUiItem
import events.SingleLiveEvent
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import pellerex.DismissEvent
import pellerex.OpenListEvent

/**
 * The dream journal sheet of one sleep session: its entries as list items, and the events that
 * PelleRexFragment handles (SwitchFunction1 kind 16).
 */
class PelleRexViewModel(
    val sleepSessionId: Long,
    val pelleRexRepository: PelleRexRepository,
    val textFormatter: TimeFormatter,
) : ViewModel(), PelleRexEventHandler {

    @JvmField
    val uiState = DiscoverState(0)

    val events = SingleLiveEvent<JournalEvent>()

    init {
        // The session's entries, kept up to date while the sheet is open.
        viewModelScope.launch {
            pelleRexRepository.observePelleRex(sleepSessionId).collect { entries: List<PelleRex> ->
                // The sheet shows date (as the dream list formats it) and text only, so no dream type names are listed.
                uiState.list = entries.map { entry ->
                    DreamDiaryUiItem(entry, textFormatter.formatDate(LocalDate.parse(entry.date)), entry.text, emptyList<String>().toImmutableList())
                }
            }
        }
    }

    override fun onAddClick() {
        events.value = AddEvent(sleepSessionId)
    }

    override fun onEntryClick(item: DreamDiaryUiItem) {
        events.value = EditEvent(item.item.id, sleepSessionId)
    }

    override fun onDeleteClick(item: DreamDiaryUiItem) {
        events.value = DeleteEvent(item.item.id)
    }

    override fun onOpenListClick() {
        events.value = OpenListEvent
    }

    override fun onDismissClick() {
        events.value = DismissEvent
    }
}
