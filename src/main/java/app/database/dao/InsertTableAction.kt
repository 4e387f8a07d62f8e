/*
 * Runs one batch insert on the connection it is invoked with, choosing one of the DAO's adapters
 * by tableIndex.
 */
package app.database.dao

import androidx.sqlite.SQLiteConnection

class InsertTableAction(
    private val database: SleepDatabaseDao,
    private val items: Collection<Any>,
    private val tableIndex: Int
) : (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) {
        // Indices above 2, and negative ones, use the SleepSession adapter.
        when (tableIndex) {
            0 -> database.sleepNoteInsert.insert(connection, items)
            1 -> database.sleepSessionSleepNoteInsert.insert(connection, items)
            2 -> database.chartDataInsert.insert(connection, items)
            else -> database.sleepSessionInsert.insert(connection, items)
        }
    }
}
