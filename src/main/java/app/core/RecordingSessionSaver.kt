/*
 * Turns a sleep session's recordings into a recalculated session, or gives null when it has no
 * recordings.
 */
package app.core

import app.database.SleepSession
import app.repository.SnoozeRepository
import app.sleep3.SleepSessionProcessor

class RecordingSessionSaver(
    val recordingRepository: SnoozeRepository,
    val sleepSessionConstructor: SleepSessionProcessor
) {
    suspend fun createSessionFromRecordings(sleepSession: SleepSession): SleepSession? {
        val recordings = recordingRepository.updateEndTime(sleepSession.sleepSessionId)
        // With no recordings, recalculation is skipped and callers get null.
        if (recordings.isEmpty()) return null
        return sleepSessionConstructor.recalculateSession(sleepSession.referenceDate).session
    }
}
