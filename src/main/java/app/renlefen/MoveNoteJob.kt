/*
 * Moves one sleep note within the combined shown-then-hidden list, sets its flags for the target
 * section, detaches a note moved to hidden from the current session, then saves every note with
 * its list index as order.
 */
package app.renlefen

import com.dorbenor.app.model.database.AppDatabase_Impl
import com.dorbenor.app.ui.renlefen.NoteSection
import com.dorbenor.app.ui.renlefen.RenleFenViewModel

internal suspend fun moveNote(
    viewModel: RenleFenViewModel,
    prevPos: Int,
    newPos: Int,
    section: NoteSection,
) {
    // Does nothing when no state is loaded yet.
    val state = viewModel.renleFen.value ?: return
    val allNotes = state.allNotes.toMutableList()
    val note = allNotes.removeAt(prevPos)
    // Example: moving from 3 to 0 in [A,B,C,D] gives [D,A,B,C], so D is saved with order 0.
    allNotes.add(newPos, note)
    val newIdPos = when(section) {
        NoteSection.SHOWN -> 1
        NoteSection.HIDDEN -> 0
    }
    // Mutates the shared SleepNote in place, so the copies in the loop below carry these flags to
    // the database.
    note.sleepNote.apply {
        isShowing = newIdPos == 1
        if (section == NoteSection.HIDDEN) {
            isPersistent = false
        }
    }

    if (section == NoteSection.HIDDEN) {
        val sessionId = viewModel.getSleepSessionId()
        viewModel.sleepSessionRepository.removeNote(sessionId, note.sleepNote.sleepNoteId)
    }
    // Persists every note with its new position as order
    allNotes.forEachIndexed { index, sleepNoteUi ->
        val prevItem = sleepNoteUi.sleepNote
        val updated = prevItem.copy(
            isShowing = prevItem.isShowing,
            isPersistent = prevItem.isPersistent,
            order = index
        )
        val dao = (viewModel.renleFenRepository.database as AppDatabase_Impl).sleepNoteDao()
        dao.updateSleepNote(updated)
    }
}
