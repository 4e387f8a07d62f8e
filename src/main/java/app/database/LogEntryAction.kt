/*
 * Inserts a LogEntry and, in its trimming form, prunes old rows afterwards. Kind 0 builds a kind-1
 * copy of itself, runs it through RoomTransactions.T to get the insert result, and then deletes
 * older rows in a second T call. Kind 1 inserts through owner.cache on the connection it is given.
 */
package app.database

import dbutil.RoomTransactions
import androidx.sqlite.SQLiteConnection

class LogEntryAction(
    val owner: SoundDao,
    val logEntry: LogEntry,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * input is cast before the kind check, so kind 0 also needs an SQLiteConnection.
     */
    override fun invoke(input: Any?): Any? {
        val connection = input as SQLiteConnection
        return when (kind) {
            0 -> {
                val db = owner.database
                val action = LogEntryAction(owner, logEntry, 1)
                val result = RoomTransactions.T(db, action)
                // Rows whose id is more than 40000 below the new one are removed. A new id of
                // 100000 gives 60000, so ids 1 to 59999 go; an id of 40000 or less gives a
                // threshold of 0 or below, so no positive id is deleted.
                val thresholdTime = (result as Number).toLong() - 40000

                val lambda = { c: SQLiteConnection -> c.prepare("DELETE FROM LogEntry WHERE id < ?").use { it.bindLong(1, thresholdTime); it.step() }; Unit }
                RoomTransactions.T(db, lambda)
                // Kind 0 yields Unit, while kind 1 returns whatever insertAndReturnId gives, which
                // kind 0 reads as a Number.
                Unit
            }
            else -> {
                owner.cache.insertAndReturnId(connection, logEntry)
            }
        }
    }
}
