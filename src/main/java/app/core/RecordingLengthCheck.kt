package app.core

import androidx.room.util.performSuspending
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.app.model.database.AppDatabase_Impl
import persistence.SessionQuery
import persistence.SleepSession
import prefs.Settings
import app.settings.SettingsStore
import time.ClockProvider

class RecordingLengthCheck(
    val settings: Settings,
    val db: AppDatabase,
    val recordingTooShort: RecordingTooShort,
) {

    /**
     * Returns IncompleteSession, TooShortWarning, StartedRecently or null.
     */
    suspend fun evaluate(): Any? {
        val store = settings as SettingsStore
        val now = ClockProvider.clock.currentTimeMillis()
        val start = store.activeRecordingStartTime
        val elapsed = now - start
        // The window includes both ends, 0 and 10,000 ms. A start time in the future gives a
        // negative value and falls outside it.
        val withinWindow = elapsed in 0L..10_000L

        val flag = store.showIncompleteSessionWarning
        // When this flag is off, the database is never queried.
        if (!flag) {
            val settingsHolder = recordingTooShort.settings as SettingsStore
            val check = settingsHolder.showSleepSessionTooShortWarning
            if (!check) {
                return if (withinWindow) StartedRecently else null
            }
            return TooShortWarning
        }

        val sessionDao = (db as AppDatabase_Impl).sleepSessionDao()
        val sessionId = store.getCurrentSessionRefDate2()
        val record = performSuspending(sessionDao.db, true, false, SessionQuery(sessionId, sessionDao, 2)) as SleepSession?

        if (record != null) {
            val id = record.sleepSessionId
            return IncompleteSession(id)
        }

        // When no session matches, onboardingGoalsSelected is reset and null is returned.
        store.onboardingGoalsSelected = false
        return null
    }
}
