/*
 * Singleton that wipes the app database and refills it with generated demo sessions, notes and
 * chart data, then hands out DAOs as an ApiClient. Generation starts from init on the IO
 * dispatcher. Most DAO getters go through withDemoData, which blocks the calling thread until
 * generation has run. A Mutex serialises callers, and the isLoaded/isLoading flags mean at most
 * one generation run ever begins.
 */
package app.chart.jobs

import android.content.Context
import app.scope.AppScope
import app.coroutines.AppContainer
import app.database.ChartData
import app.database.ChartDataDao
import app.database.InactiveDaoImpl
import app.database.InactiveSessionDao
import app.database.SleepSessionDao
import app.database.SleepNoteDao
import app.database.SleepDatabaseAccess
import app.database.dao.SleepDatabaseDao
import app.database.SleepSessionDao2
import app.database.SleepSessionNoteDao
import app.database.SoundscapeDao
import app.demo.DemoSessionGenerator
import app.logging.AppLogger
import app.premium.ApiClient
import app.resources.ResourceProvider
import com.dorbenor.app.model.database.AppDatabase
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Loads demo data on startup
 */
@Singleton
class DemoDataLoader @Inject constructor(
    private val database: AppDatabase,
    private val demoDataGenerator: DemoSessionGenerator,
    private val demoChartDataGenerator: SleepReportBuilder,
    private val context: Context,
    private val resources: ResourceProvider
) : ApiClient {
    /**
     * Becomes true only after every demo write has finished. withDemoData reads it to skip waiting
     * once data exists.
     */
    private var isLoaded = false
    /**
     * Set by the one run that wins compareAndSet, and cleared only on success. If a run throws, it
     * stays true, and later calls return false without generating.
     */
    private val isLoading = AtomicBoolean(false)
    /** Held by the run in progress, so that a caller who comes meanwhile waits for the data to be written. */
    private val generation = Mutex()

    init {
        // Starting at construction means the data is usually ready before the first DAO is
        // requested.
        AppScope.IoDispatcher.launch(Dispatchers.IO) {
            generateDemoData()
        }
    }

    fun createDemoSession(sleepSessionId: Long): ChartData {
        // A session id of 0 throws IllegalArgumentException. Each of the four JSON assets is read
        // in full.
        require(sleepSessionId != 0L) { "sleepSessionId is 0" }
        return ChartData(
            sleepSessionId,
            readAssetText(context, "demo_day_chart_data.json"),
            readAssetText(context, "demo_day_chart_label_data.json"),
            readAssetText(context, "demo_day_phase_data.json"),
            readAssetText(context, "demo_day_micro_awakenings_data.json"),
            chartDataId = 0L
        )
    }

    /**
     * Returns true only for the call that actually performed the generation.
     */
    suspend fun generateDemoData(): Boolean = generation.withLock { generateUnlessLoaded() }

    private suspend fun generateUnlessLoaded(): Boolean {
        val logger = AppLogger.logger
        logger.log("loadIfNecessary, isLoaded:$isLoaded, isLoading:${isLoading.get()}")
        // Callers come one at a time (generation): one that comes during a run waits for it, then
        // returns false, as does every caller after a run has finished or failed.
        if (isLoaded || !isLoading.compareAndSet(false, true)) {
            return false
        }

        logger.log("Generation started")

        AppContainer.execute {
            // Every table is emptied first, so demo rows never mix with existing user data.
            database.clearAllTables()
        }

        // Fake sessions
        val demoSessions = demoDataGenerator.getSessions()
        val soundRecordingDao = database.soundRecordingDao()
        AppContainer.execute {
            soundRecordingDao.saveSessions(demoSessions)
        }

        // Fake editable properties for fake sessions
        val demoDataLabels = AppContainer.execute {
            database.sleepNoteDao().getAllRenleFen()
        }.associateBy { it.sleepNoteId }

        AppContainer.execute {
            soundRecordingDao.saveNotes(demoDataGenerator.getNotes())
        }

        // Fake chart data backing sessions
        val demoChartData = AppContainer.execute {
            // Builds one report per generated session, so it must run after the sessions exist.
            demoSessions.map(demoChartDataGenerator::buildReport)
        }
        AppContainer.execute {
            soundRecordingDao.saveChartData(demoChartData)
        }

        // Reached only when all writes succeed. An exception before this leaves isLoaded false.
        isLoading.set(false)
        isLoaded = true
        logger .log("Generation finished")
        return true
    }

    private fun readAssetText(context: Context, name: String): String =
        context.assets.open(name).bufferedReader().use { it.readText() }

    /**
     * When data is not yet loaded, runBlocking waits on the mutex behind any run in progress. The
     * calling thread is held until then, and afterwards the block runs against the real database.
     */
    fun <T> withDemoData(block: AppDatabase.() -> T): T {
        if (!isLoaded) {
            AppScope.IoDispatcher.launch { // fire and forget
                generateDemoData()
            }
            runBlocking {
                generateDemoData()
            }
        }
        return block(database)
    }

    override fun sleepNoteDao(): SleepDatabaseAccess = withDemoData { sleepNoteDao() }

    /**
     * Always throws UnsupportedOperationException, in every state.
     */
    override fun soundscapeDao(): SoundscapeDao = throw UnsupportedOperationException("soundScapeDao")

    override fun dailyGoalDao(): SleepSessionDao = withDemoData { dailyGoalDao() }

    override fun sleepSessionNoteDao(): SleepSessionNoteDao = withDemoData { sleepSessionNoteDao() }

    override fun sleepSessionDao(): InactiveSessionDao = withDemoData { sleepSessionDao() }

    override fun inactiveSessionDao(): InactiveSessionDao = withDemoData { inactiveSessionDao() }

    override fun chartDataDao(): ChartDataDao = withDemoData { chartDataDao() }

    override fun pelleRexDao(): InactiveDaoImpl = withDemoData { pelleRexDao() }

    override fun recordingDao(): SleepNoteDao = withDemoData { recordingDao() }

    /**
     * Bypasses withDemoData, like getSessionDao below, so it returns its DAO without waiting for
     * demo data.
     */
    override fun soundRecordingDao(): SleepDatabaseDao = database.soundRecordingDao()

    fun getSessionDao(): SleepSessionDao2 = database.inactiveDao()

}
