/*
 * Loads the sleep notes for the current sleep session, decides which are listed as visible or
 * hidden and publishes them with a selected count. It also writes note changes back through the
 * session and note repositories. visibleIds is filled on the first load and read by isItemVisible
 * on every later load, so notes that belonged to the session when the screen opened keep showing.
 */
package app.renlefen

import androidx.lifecycle.m0_2
import app.events.DismissEvent
import app.database.SleepNote
import app.model.SleepSession
import app.navigation.Navigator
import app.notes.RenleFenRepository
import app.sessions.SleepSessionRepository
import app.settings.Settings
import app.state.SessionIdProvider
import app.time.DateTimeUtils
import app.util.transformValue
import com.dorbenor.app.ui.renlefen.SelectedState
import com.dorbenor.app.ui.renlefen.SelectedState.PERSISTED
import com.dorbenor.app.ui.renlefen.SelectedState.SELECTED
import com.dorbenor.app.ui.renlefen.SelectedState.UNSELECTED

class RenleFenViewModel(
    uiState: m0_2<UiState>,
    renleFen: m0_2<RenleFenState>,
    sleepSessionId: SessionIdProvider,
    sleepSessionRepository: SleepSessionRepository,
    settings: Settings,
    renleFenRepository: RenleFenRepository,
    dateTimeUtils: DateTimeUtils,
    val nav: Navigator
) : BaseRenleFenViewModel(
    uiState,
    renleFen,
    sleepSessionId,
    sleepSessionRepository,
    settings,
    renleFenRepository,
    dateTimeUtils
) {

    override suspend fun insertNote(note: SleepNote) {
        // Removing the id means an inserted note is not kept visible just because it was in the
        // first-load set.
        visibleIds?.remove(note.sleepNoteId)

        val sessionId: Long = sleepSessionId()

        sleepSessionRepository.deleteSessionsBefore(
            session_id = sessionId,
            boundary = note.sleepNoteId
        )

        // Inserted notes are always saved hidden but keep their own persistent flag and order.
        saveSleepNote(
            sleepNote = note,
            isShowing = false,
            isPersistent = note.isPersistent,
            order = note.order
        )

    }

    var visibleIds: MutableSet<Long>? = null

    override suspend fun updateNote(note: SleepNote, selectedState: SelectedState) {
        // PERSISTED notes are left alone: no repository call and no save.
        if (selectedState == PERSISTED) return

        val session_id = sleepSessionId()

        // SELECTED notes take the range deletion and UNSELECTED notes the before deletion, both
        // keyed by session id and note id.
        if (selectedState != UNSELECTED) {
            sleepSessionRepository.deleteSessionsInRange(session_id, note.sleepNoteId)
        } else {
            sleepSessionRepository.deleteSessionsBefore(session_id, note.sleepNoteId)
        }

        saveSleepNote(
            sleepNote = note,
            isShowing = note.isShowing,
            isPersistent = note.isPersistent,
            order = note.order
        )
    }

    override suspend fun loadNotes() {

        // Without a session the screen is dismissed and no state is published.
        val session: SleepSession = refreshSleepSession()
            ?: run {
                nav.navigate(DismissEvent)
                return
            }

        val sessionNoteIds = getSessionNoteIds()

        // Set only on the first load; later loads keep that original set.
        if (visibleIds == null) {
            visibleIds = sessionNoteIds.toMutableSet()
        }

        // Outside edit mode only visible notes are listed, and a null UiState or flag counts as
        // edit mode off. The second sort is stable and uses order only, so visibility only breaks
        // ties: C (order 0), A (order 1, hidden) and B (order 1, visible) end up as C, B, A.
        val notes = renleFenRepository.observeRenleFen()
            .filter { note ->
                val isEditModeEnabled = uiState.d()
                    .let { it as UiState? }
                    ?.isEditModelEnabled
                    ?: false

                isEditModeEnabled || isItemVisible(note, sessionNoteIds)
            }
            .sortedWith(
                compareByDescending<SleepNote> { isItemVisible(it, sessionNoteIds) }
            )
            .sortedWith(
                compareBy<SleepNote> { it.order }
            )
            .map { note ->
                ChartBarEntry(
                    note,
                    selectedState = if (sessionNoteIds.contains(note.sleepNoteId)) {
                        // Membership in the session ids gives SELECTED, otherwise UNSELECTED;
                        // PERSISTED is never produced here.
                        SELECTED
                    } else UNSELECTED,
                    isVisible = isItemVisible(note, sessionNoteIds)
                )
            }

        // Outside edit mode the hidden list is always empty, because the filter above already
        // dropped hidden notes.
        val pair = notes.partition { it.isVisible }
        renleFen.k(RenleFenState(
            notes = pair.first,
            hiddenNotes = pair.second
        ))

        // Counts the listed notes whose ids are in the session.
        val selectedCount = notes
            .count { it.selectedState != UNSELECTED }

        // A null UiState stays null; otherwise only the count and the formatted start date change.
        uiState.transformValue { uiState ->
            uiState?.copy(
                selectedCount = selectedCount,
                sessionStartDate = sessionStartDateFormatted(session.sessionStartTime)
            )
        }
    }


    /**
     * A note is visible when it is shown, in the current session, or in the first-load set. For
     * example, a hidden note removed from the session after the screen opened still shows if its
     * id is in visibleIds.
     */
    fun isItemVisible(note: SleepNote, sessionNoteIds: Set<Long>): Boolean {
        val loadedNoteIds = visibleIds ?: emptySet()

        val isItemVisible = note.isShowing
                || note.sleepNoteId in sessionNoteIds
                || note.sleepNoteId in loadedNoteIds
        return isItemVisible
    }
}
