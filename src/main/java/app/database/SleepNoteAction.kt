/*
 * Runs one write for a Recording on a connection through the SleepNoteDao adapters: kind 0
 * updates, 1 inserts and returns the new row id, any other value deletes.
 */
package app.database

import androidx.sqlite.SQLiteConnection

class SleepNoteAction(
    private val dao: SleepNoteDao,
    private val recording: Recording,
    private val kind: Int,
) : Function1<SQLiteConnection, Any> {
    override fun invoke(binding: SQLiteConnection): Any = when (kind) {
        0 -> {
            dao.updateAdapter.handle(binding, recording)
            Unit
        }
        1 -> dao.insertAdapter.insertAndReturnId(binding, recording)
        else -> {
            dao.deleteAdapter.handle(binding, recording)
            Unit
        }
    }
}
