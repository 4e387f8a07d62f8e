package motion

import app.breath.BreathValues
import app.breath.SizeValue
import app.breath.SleepAnalyzer
import app.motion.model.DeviceAccelerations
import app.motion.model.Vector3
import kotlinx.coroutines.flow.Flow

/**
 * The night's motion state, fed by the device's acceleration samples ([flow]): the orientation
 * angles summed over the samples and their recent history, the activity (summed deviation of the
 * acceleration's magnitude from its mean) and its history, and a breath detector over the
 * orientation. The sleep processor reads the orientation, the window's largest changes and the
 * motion breathing at each report.
 */
class OrientationTracker(private val samples: Flow<*>) {
    /** Reports compare each history entry with the one this many samples later. */
    val windowSize = WINDOW_SIZE

    val orientation = Vector3(0.0, 0.0, 0.0)
    var previousAccelerations: DeviceAccelerations? = null
    val magnitudeStats = RunningStats()
    var activity = 0.0f

    /** Orientation snapshots, oldest at d, e of them, next write at c, in an array of b. */
    val orientationHistory = SampleRing(HISTORY_SIZE)
    val activityStats = FloatRing(HISTORY_SIZE)

    /** Breathing seen in the orientation's three angles, at the motion sensor's rate. */
    val breathDetector = MotionBreathDetector(SleepAnalyzer(3, SAMPLE_RATE, 1, SizeValue.SIZE_DEFAULT))

    // The names under which the sleep processor reads them.
    val sampleHistory get() = orientationHistory
    val rotationHistory get() = activityStats
    val orientationSink get() = breathDetector
    val latestSample: Vector3? get() = previousAccelerations

    fun flow(): Flow<*> = samples

    /** A running sum and count. */
    class RunningStats {
        var sum = 0.0f
        var count = 0

        fun add(value: Float) {
            sum += value
            count++
        }
    }

    class SampleRing(@JvmField val b: Int) {
        @JvmField var c = 0
        @JvmField var d = 0
        @JvmField var e = 0
        @JvmField val f: Array<Vector3?> = arrayOfNulls(b)
    }

    /** The last values added, oldest at [head], [size] of them. */
    class FloatRing(capacity: Int) {
        val values = FloatArray(capacity)
        var head = 0
        var size = 0

        fun add(value: Float) {
            if (size < values.size) {
                values[(head + size) % values.size] = value
                size++
            } else {
                values[head] = value
                head = (head + 1) % values.size
            }
        }
    }

    class MotionBreathDetector(private val analyzer: SleepAnalyzer) {
        fun publish(angles: FloatArray) = analyzer.push(angles)

        fun breathValues(): BreathValues = analyzer.estimate()
    }

    companion object {
        /** Samples per second of the motion sensor. */
        const val SAMPLE_RATE = 50.0f
        const val WINDOW_SIZE = 50
        /** One report's 30 seconds of samples. */
        const val HISTORY_SIZE = 1500
    }
}
