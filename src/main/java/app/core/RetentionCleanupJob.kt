package app.core

import app.database.SoundRecording
import app.dorbenor.jobs.MultiStepSuspendTask
import kotlinx.coroutines.flow.first
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import time.Clock2
import java.util.LinkedHashMap

/**
 * Cleanup job that removes the recordings made before the start of the day that lies
 * the configured retention ago, except the favorited ones.
 */
class RetentionCleanupJob(
    private val syncContext: SyncContext
) {
    /**
     * Performs the retention/cleanup run
     */
    suspend fun cleanup() {
        val settings = syncContext.settings

        val retention = settings.soundRecordingsRetention
        val favoritedFilenames = settings.soundRecordingsFavorites

        // The cut-off is snapped back to local midnight, so a 7-day retention run at 15:00 removes
        // recordings from before midnight seven days earlier.
        val timeCutOff = Instant.ofEpochMilli(
            Clock2.ClockProvider.currentTimeMillis() - retention.inWholeMilliseconds
        )
        // Snap the cut-off to the start of its day
        val snapped = timeCutOff.atZone(ZoneId.systemDefault())
            .withHour(0)
            .withMinute(0)
            .withSecond(0)
            .withNano(0)
        val newStamp = snapped.toInstant().toEpochMilli()
        // Starting at 0 covers every older recording; first() reads only the current emission.
        val localRecordings = syncContext.recordingRepository.observeInterests(0L, newStamp)
        val recordingsDeleted = localRecordings.first()

        val filteredRecordings = LinkedHashMap<SoundRecording, Any?>()
        for ((key, value) in recordingsDeleted) {
            // Favorited recordings are matched by id and left out.
            if (!favoritedFilenames.contains(key.id)) {
                filteredRecordings[key] = value
            }
        }
        val filteredIds = filteredRecordings.keys.map { it.filename }
        // Their rows, interests and files (MultiStepSuspendTask kind 4).
        MultiStepSuspendTask(syncContext.recordingRepository, filteredIds, 4).invoke(null)
    }
}
