package app.recording

import com.caltevex.dsp.core.model.DSPProfile

class SoundProcessor(
    val yamnetHandler: SoundCategoryAnalyzer,
    val soundSegmentController: SoundSegmentController,
    sampleRate: Int,
) {
    val stateHolder: SoundRecorderStateHolder = SoundRecorderStateHolder()
    private val segments: ArrayList<SoundChartSegment> = ArrayList()
    private val pendingSegments: ArrayList<SoundChartSegment> = ArrayList()
    /**
     * Multiplying before dividing truncates only once: at 44100 Hz with 1024-sample frames this
     * gives 1291, and samplesPerSecond gives 43.
     */
    private val windowCount = sampleRate * 30 / DSPProfile.sleepTracking.frameSize
    private val samplesPerSecond = sampleRate / DSPProfile.sleepTracking.frameSize
    private var lastVolume: Double? = null

    // Filled by AudioSleepProcessor.processPayload, one entry per sound buffer: the buffer powers of
    // the last second, and their level in dB over one 30-second segment (its peak closes the segment).
    val energyHistory = ArrayList<Float>()
    val volumeHistory = ArrayList<Float>()
    val energyHistorySize get() = samplesPerSecond
    val volumeHistorySize get() = windowCount
    /** Duration of one sound buffer in seconds, set from the first buffer. */
    var frameRate: Double? = null
}
