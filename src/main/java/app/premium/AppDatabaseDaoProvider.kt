/*
 * Implements ApiClient by forwarding each DAO request straight to the AppDatabase it was built
 * with, so every call asks the database again and nothing is cached. DbsRouter holds it as the
 * real option, beside the demo loader.
 */
package app.premium

import app.database.ChartDataDao
import app.database.InactiveDaoImpl
import app.database.InactiveSessionDao
import app.database.SleepDatabaseAccess
import app.database.SleepSessionDao
import app.database.SleepSessionDao2
import app.database.SleepSessionNoteDao
import app.database.SleepNoteDao
import app.database.SoundscapeDao
import app.database.dao.SleepDatabaseDao
import com.dorbenor.app.model.database.AppDatabase

// Hands out the DAOs of the live AppDatabase.
public class AppDatabaseDaoProvider(
    private val db: AppDatabase
) : ApiClient {
    override fun recordingDao(): SleepNoteDao = db.recordingDao()

    override fun dailyGoalDao(): SleepSessionDao = db.dailyGoalDao()

    override fun sleepSessionNoteDao(): SleepSessionNoteDao = db.sleepSessionNoteDao()

    override fun sleepSessionDao(): InactiveSessionDao = db.sleepSessionDao()

    override fun inactiveSessionDao(): InactiveSessionDao = db.inactiveSessionDao()
    /**
     * chartDataDao returns SleepSessionDao, and getSleepSessionDao below returns
     * SleepSessionDao2.
     */
    override fun chartDataDao(): ChartDataDao = db.chartDataDao()

    /**
     * Not declared by ApiClient, so only callers holding the concrete type, such as
     * DbsRouter.real, can reach it.
     */
    fun getSleepSessionDao(): SleepSessionDao2 = db.inactiveDao()

    override fun sleepNoteDao(): SleepDatabaseAccess  = db.sleepNoteDao()

    override fun pelleRexDao(): InactiveDaoImpl = db.pelleRexDao()

    override fun soundscapeDao(): SoundscapeDao = db.soundscapeDao()

    override fun soundRecordingDao(): SleepDatabaseDao = db.soundRecordingDao()
}
