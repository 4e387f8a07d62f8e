/*
 * Holds the state for classifying recorded sound with a bundled TensorFlow Lite model, and turns
 * stored per-frame classifications into one summary per SoundClassificationCategory. Frame timing,
 * score arrays and per-category class lists are derived at construction from the sample rate and
 * the manager's current classifications. summarizeCategories only reads the frames list and
 * returns one Measurement per category, in enum order.
 */
package app.recording

import android.content.Context
import com.caltevex.soundrecordings.SoundClassificationCategory
import app.dsp.VolumeLevel
import classifiermodel.ModelBundle
import cr.ItemSelector
import inference.ModelHandle
import org.tensorflow.lite.Interpreter
import sleepanalysis.MelBuffer
import ot.MapExtensions
import kotlin.ranges.LongRange as LongClosedInterval

class SoundCategoryAnalyzer(
    context: Context,
    val classificationManager: SoundClassificationManager,
    sampleRate: Int,
    val config: SoundRecordingsConfig
) {
    val buffer = ItemSelector(context, 12)
    val windowSize = 48
    var thresholdDb = -32

    val minFrames = 6
    val classCount = classificationManager.classifications.value.size
    val numClasses = classCount

    /**
     * Seconds covered by one frame; at a sampleRate of 16000 this is 49152 / 16000 / 2 = 1.536 s.
     */
    val frameDuration = 49152.0 / sampleRate / 2
    /**
     * Frames in a minute, rounded: 60 / 1.536 = 39.06 gives 39 at 16000 Hz.
     */
    val framesPerWindow = Math.rint(60 / frameDuration).toInt()

    /**
     * For each category, the indices of classifications marked isInteresting that belong to it; a
     * category without such classes still gets an empty list.
     */
    val categoryClasses = SoundClassificationCategory.entries.map { category ->
        val classes = classificationManager.classifications.value
            .filter { it.value.isInteresting }
            .map { it.value }
            .filter { it.category == category }
        category to ArrayList(classes.map { it.index })
    }

    val results = ArrayList<Measurement>()
    val frames = ArrayList<SpectroValues>()

    val windowSeconds = windowSize * 1024.0 / 48000.0
    val weights = FloatArray(framesPerWindow * classCount)
    val energies = FloatArray(framesPerWindow * classCount)
    val peaks = FloatArray(classCount)
    val accumulator = FloatArray(framesPerWindow * classCount)
    val peakValues = FloatArray(classCount)

    var lastValue = 0
    var lastTimestamp: Long? = null
    var isActive = false

    // The names under which AudioSleepProcessor.processPayload runs the classifier: the score rows
    // form a ring of framesPerWindow rows of classCount values, written at [index].
    val historyCapacity get() = framesPerWindow
    val classifications get() = frames
    val rawScores get() = energies
    val weightedScores get() = accumulator
    val bestScores = FloatArray(framesPerWindow * classCount)
    val emptyScores get() = peakValues
    val scoreCount get() = numClasses
    /**
     * These delegate to the named fields, so both names read and write the same storage.
     */
    var firstTimestamp: Long? by ::lastTimestamp
    var frameCounter: Int by ::lastValue
    var detected: Boolean by ::isActive
    /** Inference runs on every minFrames-th sound buffer. */
    val frameInterval get() = minFrames
    var index = 0
    /** The volumes of the last buffers, so that a detection is judged on a volume some buffers old. */
    val volumeQueue = ArrayList<VolumeLevel>()
    val volumeDelayFrames = 20

    /**
     * The sound model (its interpreter, loaded from the app's assets on first use) and its input
     * window of 96 mel frames.
     */
    val modelBundle: ModelBundle by lazy {
        // The whole asset is copied into a direct buffer in native byte order and rewound to
        // position 0, the form the TensorFlow Lite Interpreter takes for an in-memory model.
        val model = buffer.context.assets.open(MODEL_FILE).use { it.readBytes() }
        val direct = java.nio.ByteBuffer.allocateDirect(model.size).order(java.nio.ByteOrder.nativeOrder())
        direct.put(model).rewind()
        ModelBundle(ModelHandle(ModelHandle(Interpreter(direct))), MelBuffer())
    }

    init {
        classificationManager.classifications.value.forEach { _, _ ->
        }
    }

    /**
     * For each category, scans frames near [startTime, endTime] for detections. Timestamps are
     * milliseconds, since differences are divided by 1000.0 to compare with seconds.
     */
    fun summarizeCategories(startTime: Long, endTime: Long, toleranceSeconds: Double): ArrayList<Measurement> {
        val categories = SoundClassificationCategory.entries
        val detections = ArrayList<Measurement>(categories.size)
        for (category in categories) {
            val classes = categoryClasses.firstOrNull { it.first == category }?.second
            val detection = if (classes != null) {
                val range = LongClosedInterval(startTime, endTime)
                // Frames up to toleranceSeconds outside the range are still read, so a detection
                // just before startTime can set previousEnd for gap bridging.
                val searchRange = LongClosedInterval(
                    MapExtensions.plusSeconds(-toleranceSeconds, startTime),
                    MapExtensions.plusSeconds(toleranceSeconds, endTime)
                )
                var bestClass = -1
                var detectedSeconds = 0.0
                var previousEnd: Long? = null
                // Starting at 0.5 means bestClass stays -1, and maxScore stays 0.5, unless a class
                // of this category scores above 0.5.
                var maxScore = 0.5f
                var count = 0f
                var scoreSum = 0f
                var levelSum = 0f
                for (frame in frames) {
                    val timestamp = frame.timestamp
                    val classIndex = frame.classIndex
                    if (searchRange.first <= timestamp && timestamp <= searchRange.last) {
                        val score = frame.score
                        val detected = if (classes.contains(classIndex)) {
                            if (score > maxScore) {
                                bestClass = classIndex
                                maxScore = score
                            }
                            // Only scores above 0.5 for the category's own classes count as
                            // detected; other frames change nothing.
                            score > 0.5f
                        } else {
                            false
                        }
                        if (detected) {
                            val rangeStart = range.first
                            // Detections at or before startTime add no time, but they still set
                            // previousEnd below.
                            if (timestamp > rangeStart) {
                                val rangeEnd = range.last
                                var segmentStart = minOf(timestamp, rangeEnd)
                                val segmentEnd = minOf(MapExtensions.plusSeconds(frameDuration, timestamp), rangeEnd)
                                // Bridge short gaps to the previous detection so they count as one span
                                if (previousEnd != null && (timestamp - previousEnd) / 1000.0 < toleranceSeconds) {
                                    // For example, with a tolerance of 2 s, a previous detection
                                    // ending at 10000 ms and this frame at 11000 ms: the 1.0 s gap
                                    // is under 2, so the segment starts at 10000 and the gap is
                                    // counted.
                                    segmentStart = maxOf(previousEnd, rangeStart)
                                    // If the previous span ended less than one frame duration
                                    // after startTime, the segment is stretched back to startTime.
                                    if ((previousEnd - rangeStart) / 1000.0 < frameDuration) {
                                        segmentStart = rangeStart
                                    }
                                }
                                // Segments are clipped to endTime. A frame at 59000 ms, with a
                                // 1.536 s frame and endTime 60000 ms, adds only 1.0 s.
                                detectedSeconds = (segmentEnd - segmentStart) / 1000.0 + detectedSeconds
                                // A frame at or past endTime still adds its clipped segment, which
                                // is zero unless a bridged gap reaches into the range. It then
                                // ends the scan without entering the means.
                                if (timestamp >= rangeEnd) {
                                    break
                                }
                                levelSum += frame.level
                                scoreSum += score
                                count += 1f
                            }
                            previousEnd = MapExtensions.plusSeconds(frameDuration, timestamp)
                        }
                    }
                }
                // With no counted frames the means are 0, which avoids a division by zero.
                val meanLevel = if (count > 0f) levelSum / count else 0f
                val meanScore = if (count > 0f) scoreSum / count else 0f
                Measurement(bestClass, detectedSeconds, meanScore, maxScore, meanLevel)
            } else {
                Measurement(-1, 0.0, 0f, 0f, 0f)
            }
            detections.add(detection)
        }
        return detections
    }

    companion object {
        const val MODEL_FILE = "yamnet_caltevex.tflite"
    }
}
