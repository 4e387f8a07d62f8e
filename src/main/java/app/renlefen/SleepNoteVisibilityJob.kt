/*
 * Saves sleep note visibility: one helper inserts the note through the view model's lazyTimer
 * value, the other marks an existing note as showing and writes it through the DAO.
 */
package app.renlefen

import com.dorbenor.app.model.database.AppDatabase_Impl
import com.dorbenor.app.ui.renlefen.RenleFenViewModel
import app.database.SleepNoteStatementAction
import androidx.room.util.performSuspending

internal suspend fun insertVisibleSleepNote(
    sleepNoteUi: SleepNoteUi,
    viewModel: RenleFenViewModel,
) {
    viewModel.lazyTimer.value.insertNote(
        sleepNoteUi.sleepNote
    )
}

internal suspend fun updateSleepNoteVisibility(
    sleepNoteUi: SleepNoteUi,
    viewModel: RenleFenViewModel,
) {
    val note = sleepNoteUi.sleepNote
    // Only isShowing changes; isPersistent and order keep their stored values.
    val updated = note.copy(
        isShowing = true,
        isPersistent = note.isPersistent,
        order = note.order,
    )
    // Stores the updated note through the DAO inside a database transaction
    val dao = (viewModel.renleFenRepository.database as AppDatabase_Impl).sleepNoteDao()
    // Runs the update on a writable connection inside a transaction.
    performSuspending(dao.database, false, true, SleepNoteStatementAction(dao, updated, 0))
}
