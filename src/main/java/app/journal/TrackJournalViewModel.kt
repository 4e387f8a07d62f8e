/*
 * Holds the journal UI state for one track and starts its loading work on creation. The work runs
 * in viewModelScope, so it ends with the view model.
 */
package app.journal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm4.DreamEntryRepository
import app.coroutines3.MultiActionLambda
import app.core.RenleFenCombiner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TrackJournalViewModel(
    val trackId: Long,
    val getDataForTrackJournalUi: RenleFenCombiner,
    val goalRepository: DreamEntryRepository,
) : ViewModel() {

    /**
     * Starts with empty lists and no latest entry, so the sections show only headers until this
     * value is replaced.
     */
    val uiState: MutableStateFlow<JournalSectionState> =
        MutableStateFlow(JournalSectionState(emptyList(), null, emptyList()))

    init {
        viewModelScope.launch { MultiActionLambda(this@TrackJournalViewModel, 10).invoke(null) }
    }
}
