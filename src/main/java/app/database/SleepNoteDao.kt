package app.database

import androidx.room.RoomDatabase

class SleepNoteDao(val database: RoomDatabase) {
    val converters = SleepConverters()
    val insertAdapter = SleepEntityInsertAdapter(this, 1)
    /**
     * Kind 0 issues DELETE on `Recording` by `id`; kind 1 in the shared adapters covers sleep
     * notes.
     */
    val deleteAdapter = EntityDeletionAdapter(0)
    val updateAdapter = MultiEntityUpdateAdapter(this, 1)
}
