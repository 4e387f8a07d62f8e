package app.database

import androidx.room.RoomDatabase

class SoundscapeDao(val database: RoomDatabase) {
    val converters = SleepConverters()
    /**
     * The numbers select branches in the shared adapters; 2 is the Soundscape delete branch.
     */
    val insertAdapter = SleepEntityInsertAdapter(this, 4)
    val deleteAdapter = EntityDeletionAdapter(2)
}
