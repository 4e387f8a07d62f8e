package app.database.dao

import app.database.SleepConverters
import androidx.room.RoomDatabase

class SleepDatabaseDao(__db: RoomDatabase) {

    val converters = SleepConverters()
    val database: RoomDatabase = __db
    /**
     * In SleepDataInsertAdapter, index 0 binds SleepSession and index 1 binds SleepNote.
     */
    val sleepSessionInsert = SleepDataInsertAdapter(this, 0)
    val sleepNoteInsert = SleepDataInsertAdapter(this, 1)
    /**
     * Both use OR ABORT. Index 0 links sessions to notes, and index 1 inserts ChartData.
     */
    val sleepSessionSleepNoteInsert = MultiTableInsertAdapter(0)
    val chartDataInsert = MultiTableInsertAdapter(1)
}
