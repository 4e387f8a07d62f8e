/*
 * Gives one float per segment: the square root of its X gyro value times its X acceleration value.
 */
package app.signal

import app.model.sleepanalyzer.SleepStageSegmentWrapper
import kotlin.math.sqrt

class DeviceComboProperty {
    companion object {
        val DEVICE_COMBO = DeviceComboProperty()
    }

    fun get(segmentStageSegmentWrapper: SleepStageSegmentWrapper) = sqrt(segmentStageSegmentWrapper.segmentable.gyroX()*segmentStageSegmentWrapper.segmentable.accelX()).toFloat()
}
