/*
 * Extension getters that expose nested fields of a segment wrapper, mostly as nullable Floats.
 */
package app.signal

import app.model.sleepanalyzer.SleepStageSegmentWrapper

fun SleepStageSegmentWrapper.orientationRelevantVertPosition(): Float? {
    return this.orientationState.vertical.position
}

fun SleepStageSegmentWrapper.orientationRelevantVertDelta(): Float? {
    return this.orientationState.verticalDelta
}

fun SleepStageSegmentWrapper.orientationRelevantPitch(): Float? {
    return this.orientationState.pitch
}

fun SleepStageSegmentWrapper.smoothedAwakeBoost(): Float? {
    return this.phaseAnalysis.smoothedAwakeBoost
}

/**
 * Reads the same phaseAnalysis.motionScore field as motionScore below.
 */
fun SleepStageSegmentWrapper.awakeMotionScore(): Float? {
    return this.phaseAnalysis.motionScore
}

fun SleepStageSegmentWrapper.motionScore(): Float? {
    return this.phaseAnalysis.motionScore
}

fun SleepStageSegmentWrapper.hypnogramPhase() = this.phaseAnalysis.hypnogramPhase

/**
 * Returns the wrapper's own smoothedValue rather than a field of a nested analysis object.
 */
fun SleepStageSegmentWrapper.synchronizedMovementLevel(): Float? {
    return this.smoothedValue
}

fun SleepStageSegmentWrapper.wakeIndex(): Float? {
    return this.motionAnalysis.wakeIndex
}
