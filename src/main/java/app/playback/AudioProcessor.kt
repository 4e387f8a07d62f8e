package app.playback

import app.chartmodel.SleepSegment

/**
 * What the night's session controller sees of the audio sleep processor: it hands each finished
 * sleep segment to [segmentListener], reports through [orientationTracking] whether the device's
 * orientation is tracked, and [stopAndReset] ends the processing.
 */
interface AudioProcessor {
    var segmentListener: (suspend (SleepSegment) -> Unit)?

    /** Hears each report on the processing thread as it is made (NightTimeServiceMessageHandler). */
    var resultListener: ((SleepSegment) -> Unit)?

    val orientationTracking: Boolean

    suspend fun stopAndReset()
}

/** The name under which AudioSleepProcessor implements it. */
typealias SleepProcessor = AudioProcessor
