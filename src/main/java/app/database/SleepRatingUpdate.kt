/*
 * Sets the sleepRating column of the SleepSession row with the given id, and closes the prepared
 * statement even if binding or stepping throws.
 */
package app.database

import androidx.sqlite.SQLiteConnection

class SleepRatingUpdate(private val sleepRating: Int, private val sleepSessionId: Long) :
    (SQLiteConnection) -> Unit {
    override fun invoke(sqliteConnection: SQLiteConnection) {
        val statement = sqliteConnection.prepare("UPDATE SleepSession SET sleepRating = ? where sleepSessionId = ?")
        try {
            statement.bindLong(1, sleepRating.toLong())
            statement.bindLong(2, sleepSessionId)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
