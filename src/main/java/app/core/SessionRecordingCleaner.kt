package app.core

import app.database.SleepNoteAction
import app.repository.SnoozeRepository
import dbutil.RoomTransactions

/**
 * Removes recordings associated with a sleep session via [recordingRepository].
 */
class SessionRecordingCleaner(val recordingRepository: SnoozeRepository) {

    /**
     * Deletes all recordings associated with the provided [sessionId]
     */
    suspend fun deleteSessionRecordings(sessionId: Long) {
        // Every returned recording goes through its own transaction; an empty result deletes
        // nothing.
        val recordingsForSession = recordingRepository.updateMinutes(sessionId)

        for (recording in recordingsForSession) {
            // The DAO and its database are fetched again for each recording.
            val dao = recordingRepository.appDatabase.recordingDao()
            RoomTransactions.performSuspending(
                dao.database,
                false,
                true,
                SleepNoteAction(dao, recording, 2)
            )
        }
    }
}
