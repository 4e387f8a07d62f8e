/*
 * Writes parsed nights into the database as sleep sessions and links their notes. saveSessions
 * first seeds and loads the existing notes, then inserts the sessions oldest first and reports
 * each index through onProgress. Finally it sets hasSessions from the value that deleteAllInactive
 * returns.
 */
package app.sleep2

import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.app.model.database.AppDatabase_Impl

import app.data.SleepNoteRepository
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.database.InactiveSessionDao
import app.database.SleepNote
import app.database.SleepSession
import app.database.SleepSessionNoteDao
import app.database.SleepSessionNoteLink
import app.date.YearMonthDay.dateOf
import app.date.YearMonthDay.toYmdInt as yearOf

/**
 * Saves imported sleep sessions to the Room database.
 */
class SleepSessionSaver(
    private val database: AppDatabase,
    private val renleFenRepo: SleepNoteRepository,
    private val settings: SleepSoundSource,
) {
    suspend fun saveSessions(
        sessions: List<SleepSessionData>,
        onProgress: (Int) -> Unit,
    ) {
        renleFenRepo.seedSleepNoteIcons()
        val existingNotes: List<SleepNote> = renleFenRepo.initialize()
        // Notes are keyed by their icon id, so each imported note ID is matched against icon ids,
        // not note row ids. A later note with the same icon id replaces an earlier one.
        val existingNoteMap = HashMap<Int, SleepNote>()
        for (note in existingNotes) {
            existingNoteMap[note.sleepNoteIcon.id] = note
        }
        // Sorting by start time makes the progress index count nights in time order.
        val sortedSessions = sessions.sortedBy { it.startTimeMs }
        val db = database as AppDatabase_Impl
        val inactiveDao: InactiveSessionDao = db.inactiveSessionDao()
        val linkDao: SleepSessionNoteDao = db.sleepSessionNoteDao()
        val records = mutableListOf<SleepSession>()
        for ((index, js) in sortedSessions.withIndex()) {
            val endTimeMs = js.endTimeMs
            val startTimeMs = js.startTimeMsAlt
            // A night whose end is not after its start throws and stops the loop, so later nights
            // are not saved.
            if (endTimeMs <= startTimeMs) {
                throw IllegalArgumentException("EndTimeMs:${js.endTime} > startTimeMs:${js.startTime}")
            }
            // Millisecond offsets are converted to seconds. For example, a start at 0, a
            // fall-asleep time at 900,000 and an end at 28,800,000 give asleepTime 900.0 and
            // durationSeconds 28800.0. Placement and merge state are the same fixed values for
            // every imported night.
            val session = SleepSession(
                referenceDate = js.startTimeMs,
                utcOffset = js.utcOffsetHours,
                durationSeconds = (js.endTimeMs - js.startTimeMsAlt).toDouble() / 1000,
                asleepTime = (js.fellAsleepMs - js.startTimeMs).toDouble() / 1000,
                wakeUpTime = (js.wokeUpMs - js.startTimeMs).toDouble() / 1000,
                awakeDuration = js.awakeDuration,
                sleepDuration = js.sleepDuration,
                sleepRating = js.rating,
                excludeFromStats = js.excludeFromStats,
                devicePlacement = DevicePlacement.SIDE_TABLE,
                mergeSessionState = MergeSessionState.NO_MERGE_AVAILABLE,
                adjustedYMD = yearOf(dateOf(js.startTimeMs))
            )
            val sessionId = inactiveDao.insert(session)
            val saved = session.copy(sleepSessionId = sessionId)
            if (js.sleepNoteIds.isNotEmpty()) {
                val links = js.sleepNoteIds.map {
                    // getValue throws if an imported ID has no note with that icon id.
                    SleepSessionNoteLink(sessionId, existingNoteMap.getValue(it).sleepNoteId)
                }
                for (link in links) {
                    linkDao.upsertLink(link)
                }
            }
            onProgress.invoke(index)
            records.add(saved)
        }
        val remaining = db.inactiveSessionDao().deleteAllInactive()
        (settings as SettingsStore).hasSessions = remaining as Int > 0
    }
}
