/*
 * Gives one float per segment: the square root of its Y gyro value times its Y acceleration value.
 */
package app.signal

import app.model.sleepanalyzer.SleepStageSegmentWrapper
import kotlin.math.sqrt

class ToneComboProperty {
    companion object {
        val TONE_COMBO = ToneComboProperty()
    }

    fun get(wrapper: SleepStageSegmentWrapper) = sqrt(wrapper.segmentable.gyroY()*wrapper.segmentable.accelY()).toFloat()
}
