package app.signal

import app.model.sleepanalyzer.SensorSnapshot
import app.model.sleepanalyzer.SleepStageSegmentWrapper

/**
 * The sensor snapshot that a wrapper analyses, under the name that the segment processors read it by.
 */
val SleepStageSegmentWrapper.segmentable: SensorSnapshot get() = sleepStageSegmentable
