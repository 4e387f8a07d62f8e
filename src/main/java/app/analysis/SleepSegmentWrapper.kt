package app.analysis

import app.model.sleepanalyzer.SleepStageSegmentWrapper
import com.dorbenor.sleepanalyzer.model.PhaseType
import com.dorbenor.sleepanalyzer.model.SegmentEvent

/**
 * A segment of the phase processor's result as the chart calculation reads it: its phase (type and
 * curve depth), its time in seconds since the session start and whether it was tracked (an
 * inactive segment was not).
 */
class SleepSegmentWrapper(segment: SleepStageSegmentWrapper) {
    val phase = Phase(segment.phaseAnalysis.phaseType, segment.phaseAnalysis.phaseCurve)
    val timestamp = Timestamp(segment.durationSeconds())
    val status = Status(segment.segmentEvent() != SegmentEvent.inactive)

    class Phase(val type: PhaseType, val depth: Float)

    class Timestamp(private val seconds: Double) {
        fun seconds(): Double = seconds
    }

    class Status(val isTracked: Boolean)
}
