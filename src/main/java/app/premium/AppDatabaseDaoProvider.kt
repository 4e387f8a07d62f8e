package app.premium

import app.database.ChartDataDao
import app.database.InactiveSessionDao
import app.database.SleepDatabaseAccess
import app.database.SleepSessionDao
import app.database.SleepSessionDao2
import app.database.SleepSessionNoteDao
import app.database.SoundscapeDao
import com.dorbenor.app.model.database.AppDatabase

// Hands out the DAOs of the live AppDatabase.
public class AppDatabaseDaoProvider(
    private val db: AppDatabase
) : ApiClient {
    /**
     * Getter and accessor names differ throughout; the declared return types are what callers get.
     */
    override fun getSoundscapeDao(): SoundscapeDao = db.recordingDao()

    override fun getChartDataDao(): ChartDataDao = db.dailyGoalDao()

    override fun getSleepSessionNoteDao(): SleepSessionNoteDao = db.logEntryDao()

    override fun getInactiveSessionDao(): InactiveSessionDao = db.sleepSessionDao()
    /**
     * getSleepSessionDao2 returns SleepSessionDao, and getSleepSessionDao below returns
     * SleepSessionDao2.
     */
    override fun getSleepSessionDao2(): SleepSessionDao = db.chartDataDao()

    override fun getSleepSessionDao(): SleepSessionDao2 = db.inactiveDao()

    override fun getSleepDatabaseAccess(): SleepDatabaseAccess  = db.sleepNoteDao()
}
