package app.renlefen

import androidx.lifecycle.m0_2
import app.data.SleepNoteRepository
import app.database.SleepNote
import app.database.SleepSession
import app.date.TimeFormatter
import app.settings.SleepSoundSource
import app.sleep.async.SleepSessionRepo
import com.dorbenor.app.ui.renlefen.SelectedState
import time.Clock2
import la.ChartUtils

/**
 * Shared base for the note screen states. Each call asks sleepSessionIdProvider afresh, so the
 * session id can change between calls.
 */
abstract class RenleFenStore(
    val uiState: m0_2<UiState>,
    val renleFen: m0_2<RenleFenState>,
    val sleepSessionIdProvider: suspend () -> Long,
    val sleepSessionRepository: SleepSessionRepo,
    settings: SleepSoundSource,
    val renleFenRepository: SleepNoteRepository,
    val dateTimeUtils: TimeFormatter
) {

    fun SleepSession.formatSessionTime(): String {
        // -1 marks a session without a reference date; the current time is used then
        val referenceDate = this.referenceDate.takeIf { it != -1L }
        val unixRefDate = referenceDate ?: Clock2.currentTimeMillis()
        // The date is built with the session's own utcOffset, not the device offset.
        return dateTimeUtils.formatDate(ChartUtils.toLocalDate(utcOffset, unixRefDate))
    }

    /**
     * Reads whichever session the provider names at the moment of the call (null when none).
     */
    suspend fun refreshSleepSession() =
        sleepSessionRepository.queryPendingSession(sessionId = sleepSessionIdProvider())

    suspend fun getSessionNoteIds(): Set<Long> {
        val repository = sleepSessionRepository
        val sessionId = sleepSessionIdProvider()
        val links = repository.database.sleepSessionNoteDao().getLinksBySessionIds(listOf(sessionId))
        // Repeated links collapse to one id. With no links the result is an empty set.
        return links.map { it.sleepNoteId }.toSet()
    }

    suspend fun saveSleepNote(sleepNote: SleepNote, isShowing: Boolean, isPersistent: Boolean, order: Int) {
        // Only these three fields change; every other field comes from the given note.
        val newNote = sleepNote.copy(
            isShowing = isShowing,
            isPersistent = isPersistent,
            order = order
        )
        // An update, not INSERT OR REPLACE: replacing the row would delete its session links (ON DELETE CASCADE).
        renleFenRepository.database.sleepNoteDao().updateSleepNote(newNote)
    }

    abstract suspend fun insertNote(noteResult: SleepNote)
    abstract suspend fun updateNote(sleepNote: SleepNote, afterUpdate: SelectedState)
    abstract suspend fun loadNotes()
}
