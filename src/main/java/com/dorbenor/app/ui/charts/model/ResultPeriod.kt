package com.dorbenor.app.ui.charts.model

import org.threeten.bp.format.DateTimeFormatter

/**
 * The span a chart covers. The declaration order is read by ordinal (ChartDataMapper.periodIndex,
 * SleepChartModel's x-axis labels, ChartsFragment, ChartWidgetView): DAY steps by hours, the two
 * weeks and MONTH by days, YEAR by months.
 *
 * [showLabels]: each bar carries its value as text (only the short periods have room for it).
 * [showsAverage]: compact charts mark the average (a year's charts carry none: SleepChartModel gives them 0). [labelPattern] formats the x-axis labels.
 */
enum class ResultPeriod(
    val showLabels: Boolean,
    val showsAverage: Boolean,
    val labelPattern: DateTimeFormatter,
) {
    DAY(true, false, DateTimeFormatter.ofPattern("H")),
    WEEK(true, true, DateTimeFormatter.ofPattern("EEE")),
    WEEK_LAST_7_DAYS(true, true, DateTimeFormatter.ofPattern("EEE")),
    MONTH(false, true, DateTimeFormatter.ofPattern("d")),
    YEAR(false, false, DateTimeFormatter.ofPattern("MMM"));

    /** A month has too many slots for full labels: its axis is drawn condensed. */
    fun isCondensed(): Boolean = this == MONTH
}
