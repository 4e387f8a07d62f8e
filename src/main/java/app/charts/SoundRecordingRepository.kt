package app.charts

import android.content.Context

import com.caltevex.soundrecordings.SoundClassificationCategory
import app.database.ClassificationInterest

import analytics2.AnalyticsTracker

import app.classification.classifyRecording

import app.database.ClassificationInterestDao
import app.database.ClassificationInterest as ClassificationInterestEntity
import app.database.SleepSession
import app.database.SoundChartSegment as SoundChartSegmentEntity
import app.database.SoundRecording as SoundRecordingEntity

import app.recording.Measurement
import app.recording.SoundChartSegment
import app.recording.SoundClassificationManager
import app.recording.SoundFileNamer
import app.recording.SoundRecording
import app.recording.averageLevel
import app.recording.averageVolume
import app.recording.lengthSeconds
import app.recording.maxLevel
import app.recording.yamNetIndex
import app.recording.RecordingDataSource

import app.settings.SleepSoundSource

import app.dorbenor.jobs.MultiStepSuspendTask

import app.sleep.async.SleepSessionRepo

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Repository class that provides sound recording related data
 * Encapsulates access to DAO classes
 */
class SoundRecordingRepository(
    val dao: ClassificationInterestDao,
    private val sessionRepo: SleepSessionRepo,
    private val classificationManager: SoundClassificationManager,
    private val soundRecordingsStoreConfig: SoundFileNamer,
    private val context: Context,
    private val appSettings: SleepSoundSource,
    analytics: AnalyticsTracker
) : RecordingDataSource {
    /**
     * The name does not say so, but this deletes files. It runs on the IO dispatcher because
     * File.delete() blocks. A missing file returns false, and that result is ignored, so deleting
     * the same name twice is harmless.
     */
    override suspend fun handleSessions(sessions: Collection<String>) {
        withContext(Dispatchers.IO) {
            // Remove the files of the given recordings
            sessions.forEach { filename ->
                File(File(context.filesDir, "sound_recordings"), filename).delete()
            }
        }
    }

    /**
     * Interest rows are deleted first because their IDs come from the recordings still in the DB.
     * Clearing the recording entities first would leave nothing to look up, and the interests
     * would stay behind. toSet() removes repeated IDs. When there are no recordings, an empty set
     * is passed.
     */
    override suspend fun deleteAllRecordings() {
        // Delete the classification interests of all recordings
        dao.getSoundRecordings()
            // Collect to set to prevent duplicates
            .map { it.key.id }.toSet().run {
                dao.deleteByAssociatedIds(this)
            }

        // Delete all sound recording entities from local DB
        dao.deleteAllSessions()

        // Remove sound recordings directory
        val sessionDataDir = File(context.filesDir, "sound_recordings")
        // This removes the whole directory that handleSessions deletes files from.
        // deleteRecursively() returns false on a partial failure, and that result is ignored here.
        sessionDataDir.deleteRecursively()
    }

    /**
     * Only the audio file is deleted here; the DB entity and its interests are kept. An unknown ID
     * is logged by getRecording and returns without error.
     */
    override suspend fun refreshRecording(recordingId: Long) {
        // Get recording
        val filename = getRecording(recordingId)?.first?.filename ?: return
        handleSessions(setOf(filename))
    }

    /** Deletes one recording: its row, its classification interests and its file (MultiStepSuspendTask kind 4). */
    suspend fun deleteSoundRecording(recordingId: Long) {
        val filename = getRecording(recordingId)?.first?.filename ?: return
        MultiStepSuspendTask(this, listOf(filename), 4).invoke(null)
    }

    /**
     * Each session's flow is read once with first(), so only the rows present right now are used.
     * The filenames of all sessions are gathered first, so the files are deleted in one IO pass.
     * An empty list deletes nothing.
     */
    override suspend fun refreshSessions(sessions: List<SleepSession>) {
        val refreshedSessions = mutableListOf<String>()
        sessions.forEach { session ->
            refreshedSessions += observeInterests(session.referenceDate, session.endMillis)
                .first()
                .map { (recording, _) ->
                    recording.filename
                }
        }
        handleSessions(refreshedSessions)
    }

    /**
     * @return The recordings of the session with the given reference date, with their classifications.
     */
    override suspend fun loadClassifications(referenceDate: Long): List<SoundRecording> {
        // Fall back to another session if there is none for the reference date
        val session = sessionRepo.sessionDao.getSession(referenceDate)
            ?: sessionRepo.querySession()
            ?: throw Exception("No session in DB")

        // The session can differ from referenceDate when none matches, because the fallback query
        // is used. first() takes a single snapshot, not live updates.
        return observeInterests(session.referenceDate, session.endMillis).first().map {
            SoundRecording(
                filename = it.key.filename,
                classificationInterests = it.value.mapTo(ArrayList()) { i ->
                    Measurement(
                        i.yamnetClassificationIndex,
                        i.duration,
                        i.confidenceAverage,
                        i.confidenceMax,
                        i.volume
                    )
                },
                date = it.key.date
            )
        }
    }

    /**
     * This emits again on every DB change for the session's time range. A recording that cannot be
     * classified is reported as UNKNOWN, so it is never dropped.
     */
    override fun observeRecordings(session: SleepSession) =
        observeInterests(session.referenceDate, session.endMillis).map { recordings ->
            recordings.map { (recording, interests) ->
                recording to ((recording to interests).classifyRecording(classificationManager)
                    ?: SoundClassificationCategory.UNKNOWN)
            }
        }

    /**
     * Get the entity with the given [recordingId]
     */
    override suspend fun getRecording(recordingId: Long) = observeRecording(recordingId).first().run {
        // The missing ID is only logged; null is still returned to the caller.
        if (this == null) {
            Timber.i("Couldn't retrieve SoundRecording with ID: %s", recordingId)
        }
        this
    }

    override suspend fun getRecordingWithCategory(recordingId: Long): Pair<SoundRecordingEntity, SoundClassificationCategory>? {
        val recording = observeRecording(recordingId).first()
        if (recording == null) {
            Timber.i("Couldn't retrieve SoundRecording with ID: %s", recordingId)
            return null
        }
        // This is the same classification as observeRecordings, applied to one (entity, interests)
        // pair, with the same UNKNOWN fallback.
        val category = recording.classifyRecording(classificationManager)
        return recording.first to (category ?: SoundClassificationCategory.UNKNOWN)
    }

    /** Stores the recording's edited label and category. */
    suspend fun updateRecording(recording: SoundRecordingEntity) = dao.update(recording)

    /**
     * Get the entity with the given [recordingId] together with its classification interests
     */
    fun observeRecording(recordingId: Long) =
        dao.observe(ClassificationInterest.AssociatedType.SoundRecording, recordingId)
            .map { recordings -> recordings.entries.firstOrNull()?.toPair() }

    /** The session's chart segments with their interests, again after each change. */
    fun observeSegments(session: SleepSession) = dao.observeSegments(session.referenceDate, session.endMillis)

    /**
     * Retrieve a map of [SoundRecordingEntity] instances with their corresponding
     * [ClassificationInterestEntity] instances. This allows for relation querying to get the classification
     * of each recording within a given exposure session.
     */
    fun observeInterests(referenceDate: Long, endDate: Long) =
        // Retrieve all recorded sounds of given timespan with classifications for given session
        dao.observe(ClassificationInterest.AssociatedType.SoundRecording, referenceDate, endDate)

    /**
     * Saves a chart segment and its classification interests to DB
     */
    override suspend fun saveRecording(recording: SoundChartSegment) {
        // 1. Save chart segment in DB
        // Create chart segment entity
        val soundRecording = SoundChartSegmentEntity(
            0L,
            recording.startDate,
            recording.secondsSinceSessionStart,
            recording.volume,
            recording.sessionReferenceDate,
            recording.lengthSeconds
        )

        // Insert entity into local database
        val recordingId = dao.insert(soundRecording)

        // 2. Create classification interest entities
        val classificationInterests = recording.classificationInterests.map { measurement ->
            ClassificationInterestEntity(
                recordingId,
                ClassificationInterest.AssociatedType.ChartSegment,
                measurement.yamNetIndex,
                measurement.lengthSeconds,
                measurement.averageLevel,
                measurement.maxLevel,
                measurement.averageVolume
            )
        }

        // Insert classifications into database
        dao.insertClassificationInterest(classificationInterests)
    }

    /**
     * Saves a [SoundRecording] and its classification interests to DB
     */
    override suspend fun saveClassifications(recording: SoundRecording) {
        // 1. Save sound recording in DB
        // Create sound recording entity
        val soundRecording = SoundRecordingEntity(0L, recording.filename, recording.date, "", null)

        // Insert entity into local database
        val recordingId = dao.insert(soundRecording)

        // 2. Create classification interest entities
        val classificationInterests = recording.classificationInterests.map { measurement ->
            ClassificationInterestEntity(
                recordingId,
                ClassificationInterest.AssociatedType.SoundRecording,
                measurement.yamNetIndex,
                measurement.lengthSeconds,
                measurement.averageLevel,
                measurement.maxLevel,
                measurement.averageVolume
            )
        }

        // Insert sound recording classifications into database
        dao.insertClassificationInterest(classificationInterests)
    }
}
