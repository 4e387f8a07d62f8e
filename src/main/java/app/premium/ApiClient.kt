package app.premium

import app.database.InactiveDaoImpl
import app.database.InactiveSessionDao
import app.database.SleepDatabaseAccess
import app.database.SleepSessionDao
import app.database.SoundDao
import app.database.SoundscapeDao
import app.database.dao.SleepDatabaseDao

/**
 * The DAOs that the app's database hands out; AppDatabase implements it, and Koin hands the
 * database out under this type.
 */
interface ApiClient {
    fun sleepNoteDao(): SleepDatabaseAccess

    fun recordingDao(): SoundscapeDao

    fun sleepSessionDao(): InactiveSessionDao

    fun chartDataDao(): SleepSessionDao

    fun pelleRexDao(): InactiveDaoImpl

    fun soundscapeDao(): SoundDao

    fun soundRecordingDao(): SleepDatabaseDao
}
