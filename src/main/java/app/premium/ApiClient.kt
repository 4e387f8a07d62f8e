package app.premium

import app.database.ChartDataDao
import app.database.InactiveDaoImpl
import app.database.InactiveSessionDao
import app.database.SleepSessionNoteDao
import app.database.SleepDatabaseAccess
import app.database.SleepSessionDao
import app.database.SleepNoteDao
import app.database.SoundscapeDao
import app.database.dao.SleepDatabaseDao

/**
 * The DAOs that the app's database hands out; AppDatabase implements it, and Koin hands the
 * database out under this type.
 */
interface ApiClient {
    fun sleepNoteDao(): SleepDatabaseAccess

    fun recordingDao(): SleepNoteDao

    fun sleepSessionDao(): InactiveSessionDao

    fun chartDataDao(): ChartDataDao

    fun pelleRexDao(): InactiveDaoImpl

    fun soundscapeDao(): SoundscapeDao

    fun soundRecordingDao(): SleepDatabaseDao

    fun sleepSessionNoteDao(): SleepSessionNoteDao

    fun inactiveSessionDao(): InactiveSessionDao

    fun dailyGoalDao(): SleepSessionDao
}
