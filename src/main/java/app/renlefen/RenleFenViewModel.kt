/*
 * Turns the session's note links into list state and writes selection changes back to the session
 * repository and the note repository. loadNotes reads the current session and all notes, filters
 * and orders them, works out each note's selection state, and posts the favourite and other groups
 * plus a count. insertNote and updateNote first change whether the note is linked to the session,
 * then save the note.
 */
package app.renlefen

import androidx.lifecycle.m0_2
import com.dorbenor.app.ui.renlefen.SelectedState
import events.DismissEvent
import app.util4.transformValue
import app.database.SleepNote
import events.SingleLiveEvent
import app.data.SleepNoteRepository
import app.callback.CallbackAdapter
import app.sleep.async.SleepSessionRepo
import app.settings.SleepSoundSource
import app.date.TimeFormatter

class RenleFenViewModel(
    uiState: m0_2<UiState>,
    renleFen: m0_2<RenleFenState>,
    sleepSessionId: CallbackAdapter,
    sleepSessionRepository: SleepSessionRepo,
    settings: SleepSoundSource,
    renleFenRepository: SleepNoteRepository,
    dateTimeUtils: TimeFormatter,
    val nav: SingleLiveEvent<Any>
) : RenleFenStore(
    uiState,
    renleFen,
    sleepSessionId as suspend () -> Long,
    sleepSessionRepository,
    settings,
    renleFenRepository,
    dateTimeUtils
) {

    /**
     * The note is unlinked from the current session, then saved with both flags false and its
     * index unchanged.
     */
    override suspend fun insertNote(sleepNote: SleepNote) {
        val sleepSessionRepository = this.sleepSessionRepository
        val sessionId = sleepSessionIdProvider()
        val noteId = sleepNote.id
        sleepSessionRepository.removeNote(sessionId, noteId)
        saveSleepNote(sleepNote, false, false, sleepNote.index)
    }

    /**
     * Both selected and persisted link the note to the session. Only persisted sets the saved
     * persisted flag, and the favourite flag is kept.
     */
    override suspend fun updateNote(sleepNote: SleepNote, selectedState: SelectedState) {
        val sleepSessionRepository = this.sleepSessionRepository
        val sessionId = sleepSessionIdProvider()
        val noteId = sleepNote.id
        if (selectedState != SelectedState.UNSELECTED) {
            sleepSessionRepository.addNote(sessionId, noteId)
        } else {
            sleepSessionRepository.removeNote(sessionId, noteId)
        }
        saveSleepNote(sleepNote, sleepNote.isFavorite, selectedState == SelectedState.PERSISTED, sleepNote.index)
    }

    override suspend fun loadNotes() {
        val session = refreshSleepSession()
        if (session == null) {
            // With no session, a dismiss event is sent and neither state is updated.
            nav.k(DismissEvent)
            return
        }
        val sessionNoteIds = getSessionNoteIds()
        val allNotes = this.renleFenRepository.initialize()
        val visibleNotes = ArrayList<SleepNote>()
        for (note in allNotes) {
            // Non-favorite notes are only listed while the list is expanded
            if (uiState.value?.isEditModelEnabled != true) {
                if (!note.isFavorite) {
                    continue
                }
            }
            visibleNotes.add(note)
        }
        // The second sort is stable, so the final order is by index with favourites first among
        // equal indexes. Example: A(index 2, favourite), B(1, not), C(2, not) gives B, A, C.
        val sortedNotes = visibleNotes.sortedWith(compareByDescending { it.isFavorite }).sortedWith(compareBy { it.index })
        val items = ArrayList<SleepNoteUi>()
        for (sleepNote in sortedNotes) {
            val contains = sessionNoteIds.contains(sleepNote.id)
            // A saved persisted flag outranks session membership.
            val selectedState = if (sleepNote.isPersisted) {
                SelectedState.PERSISTED
            } else if (contains) {
                SelectedState.SELECTED
            } else {
                SelectedState.UNSELECTED
            }
            items.add(SleepNoteUi(sleepNote, selectedState, sleepNote.isFavorite))
        }
        val favorites = ArrayList<SleepNoteUi>()
        val others = ArrayList<SleepNoteUi>()
        for (sleepNoteUi in items) {
            (if (sleepNoteUi.isShowing) favorites else others).add(sleepNoteUi)
        }
        this.renleFen.k(RenleFenState(favorites, others))
        // Selected and persisted notes are both counted, and the count is stored as text.
        val selectedCount = items.count { it.selectedState != SelectedState.UNSELECTED }
        uiState.transformValue { it.copy(session = session, sessionDate = session.formatSessionTime(), renleFenSelectedCount = selectedCount.toString()) }
    }
}
