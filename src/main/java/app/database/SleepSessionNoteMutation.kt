package app.database

import u8.*

/**
 * Kind 0 moves PelleRex rows from session keyId to session valueId. Any other kind deletes the
 * SleepSessionSleepNote link (valueId, keyId).
 */
class SleepSessionNoteMutation(private val valueId: Long, private val kind: Int, private val keyId: Long) : (u8.a_2) -> Unit {
    override fun invoke(p1: u8.a_2) {
        when (kind) {
            0 -> {
                val s = p1.a0("UPDATE PelleRex SET sleepSessionId = ? WHERE sleepSessionId = ?")
                try {
                    s.d(1, valueId)
                    s.d(2, keyId)
                    s.W()
                } finally {
                    s.close()
                }
            }

            else -> {
                val s = p1.a0("DELETE FROM SleepSessionSleepNote WHERE sleepSessionId = ? AND sleepNoteId = ?")
                try {
                    s.d(1, valueId)
                    s.d(2, keyId)
                    s.W()
                } finally {
                    s.close()
                }
            }
        }
    }
}
