package com.dorbenor.app.ui.renlefen

import app.lambda.DispatchingLambda as LazyValueProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.m0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.SettingsStore
import com.dorbenor.app.ui.renlefen.RenleFenController
import app.renlefen.RenleFenDependencies
import app.renlefen.UiState
import app.renlefen.RenleFenStore
import app.renlefen.AddEditSleepNoteEvent
import app.renlefen.RenleFenCollector
import app.renlefen.RenleFenLambdaDispatcher
import app.renlefen.SleepNoteUi
import app.util4.transformValue
import analytics2.AnalyticsTracker
import app.alarm4.PremiumStateManager
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.data.SleepNoteRepository
import app.sleep.async.SleepSessionRepo
import events.SingleLiveEvent

class RenleFenViewModel(
    val renleFenContext: RenleFenContext,
    val factory: RenleFenDependencies,
    val renleFenRepository: SleepNoteRepository,
    val sleepSessionRepository: SleepSessionRepo,  // kept for sessionId resolution
    val premiumRepository: PremiumStateManager,
    val settings: SettingsStore,
    val analytics: AnalyticsTracker,
) : ViewModel(), RenleFenController, RenleFenDelegate {

    private val _state = MutableLiveData<UiState>()
    val state: MutableLiveData<UiState> = _state

    val sessionStopwatch = SingleLiveEvent<Any>()

    /** The notes shown and hidden in the sheet; the loading models post to it. */
    val renleFen = m0_2<app.renlefen.RenleFenState>()

    private val _uiState: m0_2<UiState> = m0_2(
        UiState(
            isPremiumApp = false,
            session = null,
            sessionDate = "",
            renleFenSelectedCount = "",
            isEditModelEnabled = false,
            isAskMeThisVisible = renleFenContext.source != RenleFenBottomSheet.Source.FROM_ADD_NOTES,
            isRenleFenHelpVisible = settings.showRenleFenHelp,
            isAskMeThisChecked = settings.showRenleFenBeforeSleeping
        )
    )

    val derivedValue by lazy(LazyValueProvider(this, 21))

    val showRenleFenBeforeSleeping = settings.showRenleFenBeforeSleeping

    val stateView: m0_2<UiState> = _uiState

    /** The same state, as the sheet's handlers update it. */
    val uiState: m0_2<UiState>
        get() = _uiState

    /** The notes model chosen for the sheet's source; loading it fills [renleFen]. */
    val lazyTimer: Lazy<RenleFenStore> = lazy(LazyThreadSafetyMode.NONE) { derivedValue as RenleFenStore }

    /** A tap selects a note for this session, or unselects it. */
    override fun onNoteClick(note: SleepNoteUi) {
        val state = if (note.selectedState == SelectedState.UNSELECTED) SelectedState.SELECTED else SelectedState.UNSELECTED
        updateNote(note, state)
    }

    /** A long press keeps a note for the following sessions too, or unselects it. */
    override fun onNoteLongClick(note: SleepNoteUi) {
        val state = if (note.selectedState == SelectedState.UNSELECTED) SelectedState.PERSISTED else SelectedState.UNSELECTED
        updateNote(note, state)
    }

    private fun updateNote(note: SleepNoteUi, state: SelectedState) {
        viewModelScope.launch {
            lazyTimer.value.updateNote(note.sleepNote, state)
            lazyTimer.value.loadNotes()
        }
    }

    /** The sheet opens the note editor for this session. */
    override fun onEditNoteClick(note: SleepNoteUi) {
        viewModelScope.launch { sessionStopwatch.send(AddEditSleepNoteEvent(getSleepSessionId(), note.sleepNote)) }
    }

    /** The hide mark stands on hidden notes: a tap shows the note again. */
    override fun onHideNoteClick(note: SleepNoteUi) = setShowing(note, true)

    /** The show mark stands on shown notes: a tap hides the note. */
    override fun onShowNoteClick(note: SleepNoteUi) = setShowing(note, false)

    private fun setShowing(note: SleepNoteUi, isShowing: Boolean) {
        val sleepNote = note.sleepNote
        viewModelScope.launch {
            // A hidden note is no longer kept for the following sessions.
            lazyTimer.value.saveSleepNote(sleepNote, isShowing, isShowing && sleepNote.isPersistent, sleepNote.order)
            lazyTimer.value.loadNotes()
        }
    }

    /** The add-new row turns edit mode on or off; the notes are listed again for the mode. */
    override fun onToggleEditModeClick() {
        uiState.transformValue(RenleFenLambdaDispatcher(1))
        viewModelScope.launch { lazyTimer.value.loadNotes() }
    }

    /** Moves a note from one list position to another, persisting the order (MoveNoteJob). */
    suspend fun moveNote(from: Int, to: Int, section: NoteSection) = app.renlefen.moveNote(this, from, to, section)


    private var cachedSleepSessionId: Long? = null

    init{
        // The help hint is shown for the first few openings, then turned off.
        val counter = settings.showRenleFenHelpCounter
        if(counter < 3){
            settings.showRenleFenHelpCounter = counter + 1
        }
        else{
            settings.showRenleFenHelp = false
        }
        // The notes are listed once the sheet opens; taps and edit mode list them again.
        viewModelScope.launch { lazyTimer.value.loadNotes() }
        // The premium state marks the sheet as premium or free (RenleFenCollector kind 0).
        viewModelScope.launch { premiumRepository.observePremium().collect(RenleFenCollector(this@RenleFenViewModel, 0)) }
        // Each change to the notes table (the note editor's save) lists them again (RenleFenCollector kind 1 takes a number).
        viewModelScope.launch { renleFenRepository.observeRenleFen().map { it.size }.collect(RenleFenCollector(this@RenleFenViewModel, 1)) }
        viewModelScope.launch { getSleepSessionId() }
    }

    // Resolves the session id from the cache, the opening context or the pending session, and caches it.
    override suspend fun getSleepSessionId(): Long {
        val sessionId = cachedSleepSessionId
            ?: renleFenContext.sleepSessionId
            ?: sleepSessionRepository.refreshPendingSession().sleepSessionId
        cachedSleepSessionId = sessionId
        return sessionId
    }
}
