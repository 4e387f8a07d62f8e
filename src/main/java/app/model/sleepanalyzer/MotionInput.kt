package app.model.sleepanalyzer

/**
 * What a session's segments are judged by when their motion is analysed (SleepSession.motionSignal):
 * [period] is the motion level at or above which a segment counts as restless.
 */
interface MotionInput {
    fun period(): Double
}
