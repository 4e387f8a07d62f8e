/*
 * Decides which warning, if any, to show about the active recording. The result is an
 * incomplete-session warning with a session id, a too-short warning, a recently-started marker, or
 * null. The incomplete-session flag is checked first, and only when it is set is the database
 * queried. The too-short flag and the ten-second window matter only when that flag is off.
 */
package app.core

import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.app.model.database.AppDatabase_Impl
import app.database.SleepSession
import app.database.SleepSessionQuery3 as SessionQuery
import dbutil.RoomTransactions
import app.settings.SleepSoundSource as Settings
import app.settings.SettingsStore
import app.core.SettingsHolder2 as RecordingTooShort
import time.Clock2 as ClockProvider

class RecordingLengthCheck(
    val settings: Settings,
    val db: AppDatabase,
    val recordingTooShort: RecordingTooShort,
) {

    suspend fun evaluate(): Any? {
        val store = settings as SettingsStore
        val now = ClockProvider.clock.currentTimeMillis()
        val start = store.activeRecordingStartTime
        val elapsed = now - start
        // A start 4,000 ms ago falls inside the window; a start time in the future gives a
        // negative elapsed value and falls outside.
        val withinWindow = elapsed in 0L..10_000L

        val flag = store.showSleepIncompleteSessionWarning
        if (!flag) {
            val settingsHolder = recordingTooShort.settings as SettingsStore
            val check = settingsHolder.showSleepSessionTooShortWarning
            if (!check) {
                return if (withinWindow) StartedRecently else null
            }
            return TooShortWarning
        }

        val sessionDao = (db as AppDatabase_Impl).sleepSessionDao()
        val sessionId = store.currentSessionRefDate
        // Looks up the session referenced by currentSessionRefDate through a suspending Room
        // transaction.
        val record = RoomTransactions.performSuspending(sessionDao.database, true, false, SessionQuery(sessionId, sessionDao, 2)::invoke) as SleepSession?

        if (record != null) {
            val id = record.sleepSessionId
            return IncompleteSession(id)
        }

        // When no session matches, the incomplete-session warning is reset and null is returned.
        store.showSleepIncompleteSessionWarning = false
        return null
    }
}
