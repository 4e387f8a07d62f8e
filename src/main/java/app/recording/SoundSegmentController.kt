package app.recording

import app.recording.ChartSegmentSaver as ComponentHolder
import app.dsp.SoundBuffer
import audio.AudioFormat2
import com.caltevex.dsp.core.model.DSPProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class SoundSegmentController(
    private val storeService: SoundRecordingStoreService,
    val classificationManager: SoundClassificationManager,
    private val soundRecordingsDataSource: SoundRecordingsDataSource,
    private val coroutineScope: CoroutineScope,
    public val referenceTime: Long,
    sampleRate: Int,
    private val processScope: CoroutineScope,
) {
    private val segments: ArrayList<SoundChartSegment> get() = processSegmentsMutex.segments
    val pendingSegments: ArrayList<SoundChartSegment> = ArrayList()
    /**
     * Frames per second times 61. For example, 16000 Hz with 1600-sample frames gives 610.
     */
    private val chartSegmentMaxCount = (sampleRate.toDouble() / DSPProfile.sleepTracking.frameSize * 61.0).toInt()
    val processSegmentsMutex = ComponentHolder(soundRecordingsDataSource, classificationManager, storeService)

    // Merges the pending segments into a single chart segment.
    fun flushSegments() {
        if (this.pendingSegments.isEmpty()) return

        // The merged segment takes the first pending segment's start date and offset, the loudest
        // volume, the union of interests and the summed lengths.
        val data = this.pendingSegments.first()
        val segmentStart = data.secondsSinceSessionStart
        val segmentBase = data.startDate
        val maxVolume = this.pendingSegments.maxOf { it.volume }
        val titles = ArrayList<Measurement>()
        for (listener in this.pendingSegments) {
            titles.addAll(listener.classificationInterests)
        }
        // Only the classes heard are kept (a category with none detected has index -1), each once:
        // a class that repeats across pending segments keeps its first measurement.
        val interestingTitles = titles.filter { it.index >= 0 }.distinctBy { it.index }.toSet()
        val segmentDuration = this.pendingSegments.sumOf { it.lengthSeconds }
        val segment = SoundChartSegment(segmentBase, segmentStart, maxVolume, this.referenceTime, interestingTitles, segmentDuration)
        // The add runs at once in the caller's thread, so the merged segment is kept before
        // flushSegments returns and the session step can save it. pendingSegments is cleared right away.
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            segments.add(segment)
        }
        this.pendingSegments.clear()
    }
    private val audioCacheDir: Int = 4

    // The names under which AudioSleepProcessor.processPayload closes segments and saves recordings.
    /** Pending 30-second segments are merged once this many wait. */
    val segmentBatchSize get() = audioCacheDir
    /** The sound buffers of about the last minute, from which a recording is cut. */
    val recentBuffers = ArrayList<SoundBuffer>()
    val maxRecentBuffers get() = chartSegmentMaxCount
    val scope: CoroutineScope get() = processScope

    /**
     * Writes the samples to a recording file dated [startDate], then saves the recording with the
     * classes that were heard in it (the categories with no detected class are left out).
     */
    suspend fun saveRecording(
        startDate: Long,
        samples: List<FloatArray>,
        format: AudioFormat2,
        buffers: List<SoundBuffer>,
        interests: List<Measurement>,
    ) {
        val file = storeService.saveRecording(startDate, ArrayList(samples), format)
        val heard = interests.filterTo(ArrayList()) { it.index >= 0 }
        soundRecordingsDataSource.saveClassifications(SoundRecording(file.name, startDate, heard))
    }

}
