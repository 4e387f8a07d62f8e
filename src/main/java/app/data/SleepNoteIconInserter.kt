/*
 * Inserts each given sleep note, in list order, through the repository database's sleep note DAO.
 */
package app.data

import app.database.SleepNote
import com.dorbenor.app.model.database.AppDatabase_Impl

internal class SleepNoteIconInserter(
    private val list: List<SleepNote>,
    private val repository: SleepNoteRepository,
) {
    suspend operator fun invoke() {
        // The cast requires the database to be an AppDatabase_Impl.
        list.forEach {
            (repository.database as AppDatabase_Impl).sleepNoteDao().insertSleepNote(it)
        }
    }
}
