package app.core

import app.cache.reset.CacheTargets
import app.cache.reset.CacheTokenBus
import app.charts.SoundRecordingRepository
import app.database.ChartDataDao
import app.database.InactiveDaoImpl
import app.database.InactiveSessionDao
import app.database.SleepNoteDao
import app.database.SleepSessionDao
import app.log.ui.LogViewModel
import app.settings.SleepSoundSource
import com.dorbenor.app.model.database.AppDatabase

class SleepSessionDeleter(
    appDatabase: AppDatabase,
    private val settings: SleepSoundSource,
    private val cachingBridge: CacheTokenBus,
    private val commonStateRepository: LogViewModel,
    private val soundRecordingsRepository: SoundRecordingRepository
) {

    private val sleepSessionDao: InactiveSessionDao = appDatabase.sleepSessionDao()
    private val chartDataDao: ChartDataDao = appDatabase.chartDataDao()
    private val inactiveDao: InactiveDaoImpl = appDatabase.pelleRexDao()
    private val recordingDao: SleepNoteDao = appDatabase.recordingDao()
    private val dailyGoalDao: SleepSessionDao = appDatabase.dailyGoalDao()

    suspend fun deleteSleepSession(sessionId: Long) {
        deleteSleepSessions(listOf(sessionId))
    }

    /**
     * Deletes the sleep sessions with the given [sessionIds] together with their chart data,
     * inactive periods, recordings and daily goals.
     *
     * Resets the selection state of the common state repository, keeps
     * [SleepSoundSource.hasSessions] in line with the sessions left after deletion, clears the
     * current session reference when it points at a deleted session and invalidates the cache.
     *
     * @param sessionIds Room primary keys of the sessions to delete.
     */
    suspend fun deleteSleepSessions(sessionIds: List<Long>) {

        // Selection and sync state is reset before any rows change, even when no session matches.
        commonStateRepository.lastSyncTime = -1L
        commonStateRepository.selectedWeekIndex = -1
        commonStateRepository.selectedMonthIndex = -1
        commonStateRepository.selectedYearIndex = -1

        // SELECT * FROM SleepSession WHERE sleepSessionId IN(...)
        val sessions = sleepSessionDao.getByIds(sessionIds)

        val sessionCount = sleepSessionDao.deleteAllInactive()

        settings.hasSessions = sessionCount != sessions.size

        sleepSessionDao.deleteWhenIdsIn(sessionIds).let {
            settings.hasSessions = it != sessionCount
        }

        // Dependent rows go by session id, whether or not a session row was found.
        chartDataDao.deleteContainingSessionIds(sessionIds)

        inactiveDao.deleteBySessionIds(sessionIds)

        recordingDao.deleteBySessionIds(sessionIds)

        dailyGoalDao.deleteBySessionIds(sessionIds)

        soundRecordingsRepository.refreshSessions(sessions)

        val refDate = settings.currentSessionRefDate
        // Clearing to 0L drops the current session reference only when a deleted session carried
        // that date.
        if (sessions.isNotEmpty() && sessions.any { it.referenceDate == refDate }) {
            settings.currentSessionRefDate = 0L
        }
        // Cache tokens go out last, after every delete, so reloaded data reflects the final state.
        cachingBridge.dispatchTokens(CacheTargets)
    }

}
