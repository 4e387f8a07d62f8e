package app.recording

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps the chart segments that the sound segment controller merges during a night, and saves
 * them with their classifications when the session is processed. The mutex lets one save run at
 * a time.
 */
class ChartSegmentSaver(
    private val dataSource: RecordingDataSource,
    private val classificationManager: SoundClassificationManager,
    private val storeService: SoundRecordingStoreService,
) {
    private val mutex = Mutex()
    val segments = ArrayList<SoundChartSegment>()

    /** Saves the kept segments of the session with [referenceTime]; they leave the list once saved. */
    suspend fun processSession(referenceTime: Long) = mutex.withLock {
        val sessionSegments = segments.filter { it.sessionReferenceDate == referenceTime }
        for (segment in sessionSegments) {
            dataSource.saveRecording(segment)
        }
        segments.removeAll(sessionSegments.toSet())
    }
}
