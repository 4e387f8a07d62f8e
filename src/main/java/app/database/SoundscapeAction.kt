/*
 * Runs one write for a Soundscape on a connection: kind 0 inserts it and returns the row id, and
 * any other value deletes it by id.
 */
package app.database

import androidx.sqlite.SQLiteConnection

class SoundscapeAction(
    private val dao: SoundscapeDao,
    private val soundscape: Soundscape,
    private val kind: Int,
) : Function1<SQLiteConnection, Any> {

    override fun invoke(binding: SQLiteConnection): Any = when (kind) {
        0 -> dao.insertAdapter.insertAndReturnId(binding, soundscape)
        else -> dao.deleteAdapter.handle(binding, soundscape)
    }
}
