package app.signal

import app.model.sleepanalyzer.AwakeAnalysis
import app.model.sleepanalyzer.Breathing
import app.model.sleepanalyzer.BreathingAnalysis
import app.model.sleepanalyzer.MotionAnalysis
import app.model.sleepanalyzer.SensorSnapshot
import app.model.sleepanalyzer.SleepStageSegmentWrapper
import app.database.SleepSession

/**
 * The sensor snapshot that a wrapper analyses, under the name that the segment processors read it by.
 */
val SleepStageSegmentWrapper.segmentable: SensorSnapshot get() = sleepStageSegmentable

// The analyses and values of a wrapper under the names that PriraLorProcessor reads them by.

val SleepStageSegmentWrapper.awakeAnalysis: AwakeAnalysis get() = segmentBuffer

val SleepStageSegmentWrapper.breathingAnalysis: BreathingAnalysis get() = orientationState

var SleepStageSegmentWrapper.motionValue: Float
    get() = lastAccel
    set(value) { lastAccel = value }

var SleepStageSegmentWrapper.breathingValue: Float
    get() = lastTone
    set(value) { lastTone = value }

var MotionAnalysis.motionLevel: Float
    get() = selectedMotionRelative
    set(value) { selectedMotionRelative = value }

var BreathingAnalysis.primary: Breathing
    get() = accel
    set(value) { accel = value }

var BreathingAnalysis.secondary: Breathing
    get() = tone
    set(value) { tone = value }

var BreathingAnalysis.tertiary: Breathing
    get() = audio
    set(value) { audio = value }

/** The most confident of the three estimates. */
var BreathingAnalysis.best: Breathing
    get() = combo
    set(value) { combo = value }

/** -100 while the segment has no breathing estimate. */
val BreathingAnalysis.rate: Float get() = detrend

val Breathing.confidence: Float get() = strength

var SleepStageSegmentWrapper.sleepValue: Float
    get() = lastTilt
    set(value) { lastTilt = value }

/** Seconds since the nearest segment whose motion reached the awakeness threshold. */
var MotionAnalysis.cumulativeMotion: Double
    get() = timeSinceMotion
    set(value) { timeSinceMotion = value }

val AwakeAnalysis.awakeScore: Float get() = awakeness

var AwakeAnalysis.isAwake: Boolean
    get() = isMicroAwakening
    set(value) { isMicroAwakening = value }

// The snapshot's three breathing estimates, in the order that PriraLorProcessor weighs them.

fun SensorSnapshot.primaryBreathing(): Breathing? = breathing()

fun SensorSnapshot.secondaryBreathing(): Breathing? = respiration()

fun SensorSnapshot.tertiaryBreathing(): Breathing? = heartRate()

// The session's values under the names that PriraLorProcessor reads and writes them by; times in
// seconds.

val SleepSession.id: Long get() = sleepSessionId

val SleepSession.startTime: Double get() = unusedStartTimeOriginal

var SleepSession.sleepStart: Double
    get() = asleepTime
    set(value) { asleepTime = value }

var SleepSession.sleepEnd: Double
    get() = wakeUpTime
    set(value) { wakeUpTime = value }

var SleepSession.sleepSeconds: Double
    get() = sleepDuration
    set(value) { sleepDuration = value }

var SleepSession.awakeSeconds: Double
    get() = awakeDuration
    set(value) { awakeDuration = value }
