package app.pellerex

import app.holder.ItemListState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm4.PelleRexRepository
import app.date.TimeFormatter
import app.holder.MutableStateHolder
import events.SingleLiveEvent
import com.dorbenor.app.ui.model.DreamDiaryUiItem as PelleRexUiItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the Dream Journal screen.
 *
 * This ViewModel manages the state and business logic for displaying, managing,
 * and interacting with dream journal entries. It handles loading dreams, tracking
 * their selection status, and executing operations like mass deletion.
 */
class PelleRexViewModel(
    val pelleRexRepository: PelleRexRepository,
    val textFormatter: TimeFormatter
) : ViewModel(),
    PelleRexActions {

    /**
     * Holds the list of UI items and the selection state.
     */
    val dreamsState = ItemListState()

    val subscriptions = SingleLiveEvent<Any>()

    var dreams: List<PelleRexUiItem> = emptyList()

    /**
     * With one extra buffer slot and DROP_OLDEST, an emit never suspends; if the collector is
     * slow, only the newest pending request is kept.
     */
    val deleteRequests = MutableSharedFlow<List<PelleRexUiItem>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Both coroutines start on construction and are cancelled with viewModelScope when the view
     * model is cleared.
     */
    init {
        // Load all dreams
        viewModelScope.launch(Dispatchers.IO, block = PelleRexCoroutine(0, this))

        // Handles deleteRequests for the whole life of the view model.
        viewModelScope.launch(Dispatchers.Default, block = PelleRexCoroutine(1, this))
    }

    /** Back press while selecting: the selection ends. */
    override fun onBackClicked() {
        dreamsState.holder.clearSelection()
    }

    /** The bar's back button ends the selection, or leaves the list when nothing is selected. */
    override fun onNavigationClicked() {
        if (!dreamsState.holder.clearSelection()) subscriptions.emit(PelleRexBackEvent)
    }

    /** The bar's delete button asks to confirm deleting the selected entries. */
    override fun onActionClicked() = subscriptions.emit(PelleRexDeleteEvent)

    /** Shows the entries whose text contains [text] (ItemListCollector's search chain). */
    override fun onSearchValueChanged(text: String) {
        dreamsState.searchValue.value = text
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            ItemListCollector({ dreamsState.items.value = it as List<PelleRexUiItem> }, this@PelleRexViewModel, 1).emit(text)
        }
    }

    override fun onAddNewClicked() = subscriptions.emit(PelleRexOpenEvent)

    /** The delete was confirmed: the selected entries go to [deleteRequests]. */
    fun onDeleteConfirmed() {
        deleteRequests.tryEmit(dreamsState.items.value.filter { it.isSelected() })
    }
}
