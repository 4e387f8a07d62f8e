package app.coroutines3

import androidx.room.RoomDatabase

/**
 * The database that the DAOs run their statements on; AppDatabase_Impl hands itself in.
 */
typealias ConnectionHolder = RoomDatabase
