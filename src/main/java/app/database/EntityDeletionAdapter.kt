/*
 * Deletes one row by primary key. The kind chooses the table: 0 for Recording, 1 for SleepNote,
 * and any other value for Soundscape.
 */
package app.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class EntityDeletionAdapter(private val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {
    /**
     * The cast follows the same kind as createQuery, so an entity of another type throws
     * ClassCastException. The Soundscape Int id is widened to Long.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val recording = entity as Recording
                statement.bindLong(1, recording.id)
            }

            1 -> {
                val sleepNote = entity as SleepNote
                statement.bindLong(1, sleepNote.sleepNoteId)
            }

            else -> {
                val soundscape = entity as Soundscape
                statement.bindLong(1, soundscape.soundscapeId.toLong())
            }
        }
    }

    override fun createQuery(): String = when (kind) {
        0 -> "DELETE FROM `Recording` WHERE `id` = ?"
        1 -> "DELETE FROM `SleepNote` WHERE `sleepNoteId` = ?"
        else -> "DELETE FROM `Soundscape` WHERE `id` = ?"
    }
}
