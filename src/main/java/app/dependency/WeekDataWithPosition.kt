/*
 * Holds a list of week data together with one selected position in it.
 */
package app.dependency

import sleep.week.SleepWeek as WeekData

data class WeekDataWithPosition(val weekDataList: List<WeekData>, val selectedPosition: Int)
