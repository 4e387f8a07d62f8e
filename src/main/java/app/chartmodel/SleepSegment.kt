/*
 * Holds one serializable sleep-segment sensor snapshot, stored under short serial keys, and
 * answers the SensorSnapshot accessors from those raw fields. Construction rejects a non-finite
 * time. Each breathing accessor returns one stored Breathing field: breathing reads the audio
 * value, respiration reads the motion value and heartRate reads the tone value. The motion
 * accessors read deviceMotion, or prefer toneMotion over bottomToneMotion, and default to 0 when
 * nothing is present. Event and orientation codes resolve to the first enum entry with a matching
 * type, otherwise to none or UNKNOWN.
 */
package app.chartmodel

import app.model.sleepanalyzer.Breathing
import app.model.sleepanalyzer.SensorSnapshot
import com.dorbenor.core.model.DeviceOrientation
import com.dorbenor.sleepanalyzer.model.SegmentEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorbenor.sleeptracking.model.SleepSegment")
data class SleepSegment(
    @SerialName("t")
    val time: Double,
    @SerialName("e")
    val eventType: Int?,
    @SerialName("o")
    val orientationType: Int = 0,
    @SerialName("a")
    val audioBreathing: Breathing?,
    @SerialName("m")
    val motionBreathing: Breathing?,
    @SerialName("tb")
    val toneBreathing: Breathing?,
    @SerialName("tt")
    val toneMotion: MotionVector?,
    @SerialName("btm")
    val bottomToneMotion: MotionVector? = null,
    @SerialName("d")
    val deviceMotion: DeviceMotion?
) : SensorSnapshot {

    init {
        // Throws IllegalArgumentException for NaN or an infinite time, so no instance exists with
        // such a value.
        validateTime(time)
    }

    override fun durationSeconds(): Double {
        // The stored time is returned unchanged as the duration.
        return time
    }

    override fun breathing(): Breathing? {
        return audioBreathing
    }

    override fun segmentEvent(): SegmentEvent {
        // A missing event type is looked up as 0
        val type = eventType ?: 0
        // An unmatched code, such as 99, yields SegmentEvent.none rather than failing.
        return SegmentEvent.entries.firstOrNull { it.type == type } ?: SegmentEvent.none
    }

    override fun heartRate(): Breathing? {
        return toneBreathing
    }

    override fun orientation(): DeviceOrientation {
        // When the "o" key is absent, orientationType is 0 and is matched like any other code; a
        // code with no entry gives UNKNOWN.
        return DeviceOrientation.entries.firstOrNull { it.type == orientationType }
            ?: DeviceOrientation.UNKNOWN
    }

    override fun respiration(): Breathing? {
        return motionBreathing
    }

    override fun accelX(): Float {
        return deviceMotion?.accel ?: 0f
    }

    override fun accelY(): Float {
        // The Y and Z accessors use the same preference: with toneMotion null and a bottom
        // jerkDiff of 0.4, this returns 0.4.
        return toneMotion?.jerkDiff ?: bottomToneMotion?.jerkDiff ?: 0f
    }

    override fun accelZ(): Float {
        return toneMotion?.spectral ?: bottomToneMotion?.spectral ?: 0f
    }

    override fun gyroX(): Float {
        return deviceMotion?.gyro ?: 0f
    }

    override fun gyroY(): Float {
        // Without a tone motion, falls back to the bottom tone motion's distance, then 0.
        return if (toneMotion == null) {
            println("sleep segment, tone distance fallback: ${bottomToneMotion?.distance ?: 0f}")
            bottomToneMotion?.distance ?: 0f
        } else {
            toneMotion.distance
        }
    }

    companion object {
        private fun validateTime(time: Double) {
            require(time.isFinite()) { "Invalid sleep segment time: $time" }
        }
    }
}
