/*
 * Pairs the months for the log pager with the initially selected index.
 */
package app.inject

import app.calendar3.MonthData

data class MonthDataWithPosition(
    val monthDataList: List<MonthData>,
    val selectedPosition: Int
)
