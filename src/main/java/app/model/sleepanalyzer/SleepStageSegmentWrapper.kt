/*
 * Wraps a SensorSnapshot, forwarding each overridden accessor to it, and adds per-segment analysis
 * state: elapsed time, a smoothed value, four analysis objects created fresh for each wrapper and
 * three last-value fields. isMoving reads the wrapped accelZ on every access and is true only
 * above 10f.
 */
package app.model.sleepanalyzer

import com.dorbenor.core.model.DeviceOrientation
import com.dorbenor.sleepanalyzer.model.SegmentEvent

class SleepStageSegmentWrapper(
    val sleepStageSegmentable: SensorSnapshot
) : SensorSnapshot {

    // Delegate properties
    override fun durationSeconds(): Double = sleepStageSegmentable.durationSeconds()
    override fun breathing(): Breathing = sleepStageSegmentable.breathing()
    override fun segmentEvent(): SegmentEvent = sleepStageSegmentable.segmentEvent()
    override fun heartRate() = sleepStageSegmentable.heartRate()
    override fun orientation(): DeviceOrientation = sleepStageSegmentable.orientation()
    override fun respiration() = sleepStageSegmentable.respiration()

    override fun accelX(): Float = sleepStageSegmentable.accelX()
    override fun accelY(): Float = sleepStageSegmentable.accelY()
    override fun accelZ(): Float = sleepStageSegmentable.accelZ()
    override fun gyroX(): Float = sleepStageSegmentable.gyroX()
    override fun gyroY(): Float = sleepStageSegmentable.gyroY()

    var elapsedSeconds: Double = 0.0

    var smoothedValue: Float = 0f

    // --- Analysis models ---
    val motionAnalysis = MotionAnalysis()
    val segmentBuffer = AwakeAnalysis()
    val phaseAnalysis = PhaseAnalysis()
    val orientationState = BreathingAnalysis()

    // --- Computed Helper Value ---
    val isMoving: Boolean get() = sleepStageSegmentable.accelZ() > 10f

    /**
     * lastAccel, lastTilt and lastTone start at -100f; nothing in this class assigns them later.
     */
    var lastAccel: Float = -100f

    var lastTilt: Float  = -100f

    var lastTone: Float  = -100f
}
