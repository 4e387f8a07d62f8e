package app.model.sleepanalyzer

import com.dorbenor.core.model.DeviceOrientation
import com.dorbenor.sleepanalyzer.model.SegmentEvent

/**
 * Sensor reads, events and orientation always come from the wrapped snapshot, so its changes show
 * through here; the vars and analysis objects below are state held only by this wrapper.
 */
class SleepStageSegmentWrapper(
    val sleepStageSegmentable: SensorSnapshot
) : SensorSnapshot {

    // Delegate properties
    override val durationSeconds: Double get() = sleepStageSegmentable.durationSeconds
    override val breathing: Breathing get() = sleepStageSegmentable.breathing
    override val segmentEvent: SegmentEvent get() = sleepStageSegmentable.segmentEvent
    override val heartRate get() = sleepStageSegmentable.heartRate
    override val orientation: DeviceOrientation get() = sleepStageSegmentable.orientation
    override val respiration get() = sleepStageSegmentable.respiration

    override fun getAccelX(): Float = sleepStageSegmentable.getAccelX()
    override fun getAccelY(): Float = sleepStageSegmentable.getAccelY()
    override fun getAccelZ(): Float = sleepStageSegmentable.getAccelZ()
    override fun getGyroX(): Float = sleepStageSegmentable.getGyroX()
    override fun getGyroY(): Float = sleepStageSegmentable.getGyroY()

    var elapsedSeconds: Double = 0.0

    var smoothedValue: Float = 0f

    // --- Analysis models ---
    val motionAnalysis = MotionAnalysis()
    val segmentBuffer = AwakeAnalysis()
    val phaseAnalysis = PhaseAnalysis()
    val orientationState = BreathingAnalysis()

    // --- Computed Helper Value ---
    val isMoving: Boolean get() = sleepStageSegmentable.getAccelZ() > 10f

    /**
     * These three start at -100f rather than 0f. isMoving reads Z acceleration live and is true
     * only strictly above 10f.
     */
    var lastAccel: Float = -100f

    var lastTilt: Float  = -100f

    var lastTone: Float  = -100f
}
