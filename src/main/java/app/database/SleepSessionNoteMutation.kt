/*
 * Runs one of two single-statement writes on a connection, picked by kind. Each branch closes its
 * prepared statement in a finally block, so the statement is released even if step throws.
 */
package app.database

import androidx.sqlite.SQLiteConnection

/**
 * Kind 0 moves PelleRex rows from session keyId to session valueId. Any other kind deletes the
 * SleepSessionSleepNote link (valueId, keyId).
 */
class SleepSessionNoteMutation(private val valueId: Long, private val kind: Int, private val keyId: Long) : (SQLiteConnection) -> Unit {
    override fun invoke(p1: SQLiteConnection) {
        when (kind) {
            0 -> {
                val s = p1.prepare("UPDATE PelleRex SET sleepSessionId = ? WHERE sleepSessionId = ?")
                try {
                    s.bindLong(1, valueId)
                    s.bindLong(2, keyId)
                    s.step()
                } finally {
                    s.close()
                }
            }

            else -> {
                val s = p1.prepare("DELETE FROM SleepSessionSleepNote WHERE sleepSessionId = ? AND sleepNoteId = ?")
                try {
                    // In the delete branch, valueId binds to sleepSessionId and keyId to
                    // sleepNoteId, the order in which SleepSessionNoteDao.delete passes them.
                    s.bindLong(1, valueId)
                    s.bindLong(2, keyId)
                    s.step()
                } finally {
                    s.close()
                }
            }
        }
    }
}
