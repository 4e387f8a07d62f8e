package app.recording

import app.database.ClassificationInterest
import app.database.SleepSession
import com.caltevex.soundrecordings.SoundClassificationCategory
import kotlinx.coroutines.flow.Flow

/**
 * The sound recordings and chart segments of the sleep sessions: their rows, classifications and
 * files. SoundRecordingRepository implements it; Koin hands that out under this type too.
 */
interface RecordingDataSource {
    /** Deletes the recording files with the given names. */
    suspend fun handleSessions(sessions: Collection<String>)

    suspend fun deleteAllRecordings()

    /** Deletes the file of one recording; its row stays. */
    suspend fun refreshRecording(recordingId: Long)

    /** Deletes the recording files of the given sessions. */
    suspend fun refreshSessions(sessions: List<SleepSession>)

    suspend fun loadClassifications(referenceDate: Long): List<SoundRecording>

    fun observeRecordings(session: SleepSession): Flow<List<Pair<app.database.SoundRecording, SoundClassificationCategory>>>

    suspend fun getRecording(recordingId: Long): Pair<app.database.SoundRecording, List<ClassificationInterest>>?

    suspend fun getRecordingWithCategory(recordingId: Long): Pair<app.database.SoundRecording, SoundClassificationCategory>?

    suspend fun saveRecording(recording: SoundChartSegment)

    suspend fun saveClassifications(recording: SoundRecording)
}

/** The name under which the sound segment controller takes the recordings' data source. */
typealias SoundRecordingsDataSource = RecordingDataSource

/** The name under which ServiceFactory's sound segment controller branch resolves it. */
typealias SoundSegmentBuffer = RecordingDataSource
