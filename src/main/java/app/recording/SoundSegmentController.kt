package app.recording

import app.holder.ComponentHolder
import com.caltevex.dsp.core.model.DSPProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SoundSegmentController(
    private val storeService: SoundRecordingStoreService,
    private val classificationManager: SoundClassificationManager,
    private val soundRecordingsDataSource: SoundRecordingsDataSource,
    private val coroutineScope: CoroutineScope,
    public val referenceTime: Long,
    sampleRate: Int,
    private val processScope: CoroutineScope,
) {
    private val segments: ArrayList<SoundChartSegment> = ArrayList()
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
        // toSet drops titles that repeat across pending segments.
        val interestingTitles = titles.toSet()
        val segmentDuration = this.pendingSegments.sumOf { it.lengthSeconds }
        val segment = SoundChartSegment(segmentBase, segmentStart, maxVolume, this.referenceTime, interestingTitles, segmentDuration)
        // The add is launched, so it may not have happened when flushSegments returns.
        // pendingSegments is cleared right away.
        coroutineScope.launch {
            segments.add(segment)
        }
        this.pendingSegments.clear()
    }
    private val audioCacheDir: Int = 4

}
