package com.dorbenor.app.ui.charts.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import android.util.Range
import app.chart2.GroupedChartSpec
import app.chart2.LevelValueType
import app.chart2.NumericValueType
import app.chartvalue.ChartValueType
import app.chart2.RatingChartSpec
import app.chart2.ValueChartSpec
import formatter.BodyCategoryFactory
import la.ChartUtils
import app.items.Item
import catalog.ItemCatalog
import com.dorbenor.app.R
import com.dorbenor.app.ui.log.personalisation.PersonalGoalConfigType

/**
 * What a chart widget of the log shows. Stored in the settings (widget order, calendar and trends
 * types) by [value]. The declaration order is read by ordinal: SleepChartModel picks the average
 * label by it (durations 0, 1, 3, 4; times 5, 6; none for 2 and 7) and CalendarTypeSelectionView
 * pages by it. ChartWidgetView shows [todayHelpText] for ResultPeriod ordinal 3 (MONTH),
 * [weekHelpText] for ordinal 4 (YEAR) and [helpText] otherwise; their texts follow that.
 */
enum class ChartDataType(
    val value: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val title: Int,
    @StringRes val helpText: Int,
    @StringRes val todayHelpText: Int,
    @StringRes val weekHelpText: Int,
    @JvmField val subType: ChartDataSubType,
) : Item {
    SLEEP_DURATION(
        0, R.drawable.ic_chart_type_sleep_duration, R.string.chart_type_sleep_duration,
        R.string.chart_type_sleep_duration_help, R.string.chart_type_sleep_duration_help_month,
        R.string.chart_type_sleep_duration_help_year, ChartDataSubType.DURATION,
    ),
    TIME_IN_BED(
        1, R.drawable.ic_chart_type_time_in_bed, R.string.chart_type_time_in_bed,
        R.string.chart_type_time_in_bed_help, R.string.chart_type_time_in_bed_help_month,
        R.string.chart_type_time_in_bed_help_year, ChartDataSubType.DURATION,
    ),
    SLEEP_RATING(
        2, R.drawable.ic_chart_type_sleep_rating, R.string.chart_type_sleep_rating,
        R.string.chart_type_sleep_rating_help, R.string.chart_type_sleep_rating_help_month,
        R.string.chart_type_sleep_rating_help_year, ChartDataSubType.RATING,
    ),
    AWAKE_DURATION(
        3, R.drawable.ic_chart_type_awake_duration, R.string.chart_type_awake_duration,
        R.string.chart_type_awake_duration_help, R.string.chart_type_awake_duration_help_month,
        R.string.chart_type_awake_duration_help_year, ChartDataSubType.DURATION,
    ),
    ONSET(
        4, R.drawable.ic_chart_type_onset, R.string.chart_type_onset,
        R.string.chart_type_onset_help, R.string.chart_type_onset_help_month,
        R.string.chart_type_onset_help_year, ChartDataSubType.DURATION,
    ),
    ASLEEP_TIME(
        5, R.drawable.ic_chart_type_asleep_time, R.string.chart_type_asleep_time,
        R.string.chart_type_asleep_time_help, R.string.chart_type_asleep_time_help_month,
        R.string.chart_type_asleep_time_help_year, ChartDataSubType.TIME,
    ),
    WAKE_UP_TIME(
        6, R.drawable.ic_chart_type_wake_up_time, R.string.chart_type_wake_up_time,
        R.string.chart_type_wake_up_time_help, R.string.chart_type_wake_up_time_help_month,
        R.string.chart_type_wake_up_time_help_year, ChartDataSubType.TIME,
    ),
    SLEEP_NOTES(
        7, R.drawable.ic_chart_type_sleep_notes, R.string.chart_type_sleep_notes,
        R.string.chart_type_sleep_notes_help, R.string.chart_type_sleep_notes_help_month,
        R.string.chart_type_sleep_notes_help_year, ChartDataSubType.NOTES,
    );

    /** The goal that colours this chart's values: the times of day, onset and time awake have their own, the others sleep duration's. */
    val personalGoalConfigType: PersonalGoalConfigType
        get() = when (this) {
            ASLEEP_TIME -> PersonalGoalConfigType.FELL_ASLEEP
            WAKE_UP_TIME -> PersonalGoalConfigType.WOKE_UP
            ONSET -> PersonalGoalConfigType.ONSET
            AWAKE_DURATION -> PersonalGoalConfigType.AWAKE_DURATION
            else -> PersonalGoalConfigType.SLEEP_DURATION
        }

    override fun getId(): Int = value

    override fun getKey(): Int = value

    /**
     * How the chart draws for [period]: ratings as rating bars, notes stacked, times as points
     * (whiskers in a compact year), durations as bars rooted at the axis (a line in a compact year).
     */
    fun chartStyle(period: ResultPeriod, compact: Boolean): ChartStyle {
        val compactYear = compact && period == ResultPeriod.YEAR
        return when (subType) {
            ChartDataSubType.RATING -> ChartStyle.RATING
            ChartDataSubType.NOTES -> ChartStyle.STACK_BAR
            ChartDataSubType.TIME -> if (compactYear) ChartStyle.BOX_PLOT else ChartStyle.SCATTER
            ChartDataSubType.DURATION -> if (compactYear) ChartStyle.LINE else ChartStyle.ROOT_BAR
        }
    }

    /**
     * What the chart of this type reads from each session for [period]: ratings as ratings, the
     * time in bed of a full-size chart as each session's span, every other type as one value in
     * seconds (times as the second of the day at which they fall, in the session's own offset).
     */
    fun valueSpec(period: ResultPeriod, compact: Boolean): BodyCategoryFactory = when (this) {
        SLEEP_RATING -> RatingChartSpec
        TIME_IN_BED -> if (compact) ValueChartSpec { it.deepSleepRatio } else GroupedChartSpec { Range(it.startTime, it.endTime) }
        SLEEP_DURATION -> ValueChartSpec { it.durationHours }
        AWAKE_DURATION -> ValueChartSpec { it.awakeMinutes }
        ONSET -> ValueChartSpec { it.latency }
        ASLEEP_TIME -> ValueChartSpec { ChartUtils.dateTimeOf(it.efficiency, it.startTime).toLocalTime().toSecondOfDay() }
        WAKE_UP_TIME -> ValueChartSpec { ChartUtils.dateTimeOf(it.efficiency, it.createdAt).toLocalTime().toSecondOfDay() }
        SLEEP_NOTES -> ValueChartSpec { it.cycleCount }
    }

    /** How a day of this type is judged against the goal, from [valueSpec]. */
    fun valueType(period: ResultPeriod, compact: Boolean): ChartValueType =
        when (val spec = valueSpec(period, compact)) {
            is ValueChartSpec -> NumericValueType(spec.valueHandler)
            else -> LevelValueType
        }

    companion object {
        val factory = ItemCatalog(entries, SLEEP_DURATION)

        /** An unknown value throws, like the other stored enums. */
        fun fromValue(value: Int): ChartDataType =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Invalid id: $value")

        fun fromId(id: Int): ChartDataType = fromValue(id)

        /** The type that a fragment result names by its ordinal ("type" of "current_chart_data_type"). */
        fun forEntryPoint(ordinal: Int): ChartDataType = entries[ordinal]
    }
}
