package app.recording

import com.caltevex.dsp.core.model.DSPProfile

class SoundProcessor(
    private val yamnetHandler: SoundCategoryAnalyzer,
    val soundSegmentController: SoundSegmentController,
    sampleRate: Int,
) {
    private val stateHolder: SoundRecorderStateHolder = SoundRecorderStateHolder()
    private val segments: ArrayList<SoundChartSegment> = ArrayList()
    private val pendingSegments: ArrayList<SoundChartSegment> = ArrayList()
    /**
     * Multiplying before dividing truncates only once: at 44100 Hz with 1024-sample frames this
     * gives 1291, and samplesPerSecond gives 43.
     */
    private val windowCount = sampleRate * 30 / DSPProfile.sleepTracking.frameSize
    private val samplesPerSecond = sampleRate / DSPProfile.sleepTracking.frameSize
    private var lastVolume: Double? = null
}
