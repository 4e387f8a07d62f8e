/*
 * Owns the insert adapters for sleep data and exposes suspending saves. Each save runs one
 * adapter's batch insert inside RoomTransactions.performSuspending.
 */
package app.database.dao

import app.database.ChartData
import app.database.SleepConverters
import app.database.SleepNote
import app.database.SleepSession
import dbutil.RoomTransactions
import androidx.room.RoomDatabase

class SleepDatabaseDao(__db: RoomDatabase) {

    val converters = SleepConverters()
    val database: RoomDatabase = __db
    /**
     * The second argument picks the table: 0 gives SleepSession and 1 gives SleepNote.
     * MultiTableInsertAdapter 0 and 1 give the ABORT inserts for SleepSessionSleepNote and
     * ChartData.
     */
    val sleepSessionInsert = SleepDataInsertAdapter(this, 0)
    val sleepNoteInsert = SleepDataInsertAdapter(this, 1)
    val sleepSessionSleepNoteInsert = MultiTableInsertAdapter(0)
    val chartDataInsert = MultiTableInsertAdapter(1)

    suspend fun saveSessions(sessions: List<SleepSession>) {
        RoomTransactions.performSuspending(database, false, true) { connection -> sleepSessionInsert.insert(connection, sessions) }
    }

    suspend fun saveNotes(notes: List<SleepNote>) {
        RoomTransactions.performSuspending(database, false, true) { connection -> sleepNoteInsert.insert(connection, notes) }
    }

    suspend fun saveChartData(chartData: List<ChartData>) {
        RoomTransactions.performSuspending(database, false, true) { connection -> chartDataInsert.insert(connection, chartData) }
    }
}
