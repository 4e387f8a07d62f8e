package com.dorbenor.sleepanalyzer.model

import app.model.sleepanalyzer.SleepStageSegmentWrapper

/**
 * Which per-segment value the phase assignment ranks: the motion value, the breathing value, or
 * their combination (the sleep value). Callers pick by ordinal, so the order of the constants counts.
 */
enum class PhaseCalculationType {
    Motion,
    Breathing,
    Combo;

    fun phaseValue(segment: SleepStageSegmentWrapper): Float = when (this) {
        Motion -> segment.lastAccel
        Breathing -> segment.lastTone
        Combo -> segment.lastTilt
    }
}
