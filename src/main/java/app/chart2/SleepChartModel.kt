/*
 * Builds everything a sleep bar chart needs from a session summary, a chart data type and a result
 * period: the value axis, plain, stacked or whisker bars, the legend, y- and x-axis labels, grid
 * lines, an optional average highlight and layout flags. All the work runs once in the init block.
 * It branches on the kind of value spec the chart type returns (value, grouped or rating) and lets
 * ChartDataMapper compute ranges, legends and bars. The resulting ChartAxis is stored in
 * chartData, and bars, whiskers and gridLines are then copied or derived from it. createLabels
 * reads period, compact and chartStyle, so each branch assigns chartStyle before building its
 * y-axis labels.
 */
package app.chart2

import android.content.Context
import android.util.Range
import com.dorbenor.app.ui.charts.model.LabelType
import com.dorbenor.app.R
import com.dorbenor.app.model.SleepRating
import com.dorbenor.app.model.TimeUnit
import com.dorbenor.app.ui.charts.model.ChartDataSubType
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.charts.model.ChartStyle
import com.dorbenor.app.ui.charts.model.LabelPosition
import com.dorbenor.app.ui.charts.model.ResultPeriod
import androidx.core.content.ContextCompat as ColorCompat
import la.ChartUtils as DateConversions
import org.threeten.bp.LocalDateTime as DateTime
import org.threeten.bp.LocalTime as Time
import app.date.TimeFormatter
import org.threeten.bp.Month
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.WeekFields
import periods.BundleArgs
import app.prirovel.PersonalGoalRepository
import sessionmath.SessionMath
import stats.RangeScaling
import stats.Statistics
import java.util.Locale

/**
 * Construction fails with IllegalArgumentException when the summary has no sessions. It fails with
 * NoWhenBranchMatchedException when the chart type's value spec is none of the three handled
 * kinds.
 */
class SleepChartModel(context: Context, chartSessionData: SessionSummary, chartDataType: ChartDataType, resultPeriod: ResultPeriod, compact: Boolean, timeFormatter: TimeFormatter, personalisationRepository: PersonalGoalRepository, currentTimeUtcMs: Long) {

    /**Midnight at the start of [SessionSummary.startDate].*/
    val startDateTime: DateTime

    /**
     * Set by exactly one of the three spec branches in init; everything from the x-axis labels on
     * is read from it afterwards.
     */
    val chartData: ChartAxis
    val dataType = chartDataType
    val period = resultPeriod
    /**Whether the chart is drawn in its compact form.*/
    val compact = compact
    /**
     * Depends only on compact, unlike axisLabelPosition below, which also depends on the period.
     */
    val labelPosition = if(compact) LabelPosition.BOTTOM else LabelPosition.TOP
    val chartStyle: ChartStyle
    /**For month charts, the offset of the locale's first day of the week from the weekday
     * of [startDateTime]; -1 for other periods.*/
    var firstWeekday = -1
    /**
     * Resolved in init: the half-transparent white resource for compact charts, plain white
     * otherwise.
     */
    val labelColor: Int

    /**Relative position of the x-axis labels.*/
    val axisLabelPosition = if(resultPeriod == ResultPeriod.WEEK && !compact) {
        LabelPosition.TOP
    } else {
        LabelPosition.BOTTOM
    }
    /**
     * Overwritten at the end of init: false for condensed periods and for whisker-style charts.
     */
    var interactive = true
    /**
     * Set only in the value-spec branch, and only when the period shows an average and the chart
     * is compact; the label's position is a 0..1 fraction of the axis.
     */
    var highlight: ChartLabel? = null
    /**
     * Null for month periods; for other periods it holds only the slots that received a label.
     */
    val xAxisLabels: ArrayList<ChartLabel>?

    /**The number of slots on the x axis.*/
    val slotCount: Int
    /**
     * Null when createLabels declines to label, or for rating charts on condensed periods.
     */
    val yAxisLabels: ArrayList<ChartLabel>?
    val bars: List<*>
    val whiskers: List<*>
    /**
     * True only when the period is condensed and the chart is compact.
     */
    val condensed: Boolean
    /**
     * Fractional positions of the y-axis ticks, or null under the same condition that suppresses
     * the y labels.
     */
    val gridLines: ArrayList<Float>?

    init {
        val days = chartSessionData.sessions
        // The first session's date fixes currentDateTime, which every branch turns into the
        // first-day timestamp used for slot offsets.
        val firstDay = days.firstOrNull() ?: throw IllegalArgumentException("No sessions")
        /**Start date midnight date/time.*/
        startDateTime = DateTime.of(chartSessionData.startDate, Time.MIDNIGHT)
        /**The number of entries in the main chart data.*/
        slotCount = BundleArgs.slotCount(DateConversions.toEpochMillis(startDateTime), resultPeriod, false)
        /**Midnight at the start of the first session's date.*/
        val currentDateTime = DateTime.of(firstDay.timeline, Time.MIDNIGHT)

        // The same instant as startDateTime; the mapper keeps it, and its startTime is later used
        // as the start of the slot range.
        val startMillis = DateConversions.toEpochMillis(startDateTime)
        val mapper = ChartDataMapper(context, startMillis, chartDataType, resultPeriod, timeFormatter, personalisationRepository, currentTimeUtcMs)
        // Despite its name, this is the value spec; its runtime type selects the branch below.
        val chartDataMapper = chartDataType.valueSpec(resultPeriod, compact)
        val dataSubType = chartDataType.personalGoalConfigType
        val subType = chartDataType.subType

        labelColor = ColorCompat.getColor(context, if(compact) R.color.white_50 else R.color.white)

        when(chartDataMapper) {
            is ValueChartSpec -> {
                val style = chartDataType.chartStyle(resultPeriod, compact)
                chartStyle = style
                val axis: ChartAxis
                // Compact year charts get either whisker bars or stacked percentage bars; every
                // other value chart takes the plain-bar path further down.
                if (resultPeriod == ResultPeriod.YEAR && compact) {
                    // Number of leading slots to skip when the first session falls after the start
                    // of the range; it stays 0 otherwise.
                    var slotOffset = 0L
                    val rangeStartMillis = mapper.startTime
                    // Compound summaries of time data get one whisker per group of session items;
                    // other data in this case gets stacked bars.
                    if (chartSessionData is CompoundSessionSummary && subType == ChartDataSubType.TIME) {
                        val groups = chartSessionData.compoundSessionData.map { (it as CompoundChartSession).sessionItems }
                        val firstDayMillis = DateConversions.toEpochMillis(currentDateTime)
                        val valueHandler = chartDataMapper.valueHandler
                        val values = groups.flatten().map { valueHandler(it).toDouble() }
                        val mapperType = mapper.chartDataType
                        // computeTickRange returns a midpoint and a value range; both feed the
                        // tick builder, and the range also drives wrapping and scaling below.
                        val (midpoint, valueRange) = ChartDataMapper.computeTickRange(values, mapperType.subType == ChartDataSubType.TIME)
                        val axisLabels = ChartDataMapper.buildAxisTicks(valueRange, mapperType.subType == ChartDataSubType.TIME, midpoint)
                        // The legend's icons, and the colours chosen below, are mirrored for
                        // ASLEEP_TIME: the lower end is green and the upper end red for it, and
                        // the reverse for every other type.
                        val lowerIcon = if (mapperType == ChartDataType.ASLEEP_TIME) R.drawable.widget_key_indicator_good_green else R.drawable.widget_key_indicator_bad_red
                        val mapperContext = mapper.context
                        val firstLegendItem = LegendItem(lowerIcon, mapperContext.getString(2131952139), "", "")
                        val secondLegendItem = LegendItem(R.drawable.widget_key_indicator_medium_yellow, mapperContext.getString(2131951763), "", "")
                        val upperIcon = if (mapperType == ChartDataType.ASLEEP_TIME) R.drawable.widget_key_indicator_bad_red else R.drawable.widget_key_indicator_good_green
                        val legend = listOf(firstLegendItem, secondLegendItem, LegendItem(upperIcon, mapperContext.getString(2131952601), "", ""))
                        val labelFormatter = MapperFormatter(mapper, 1)
                        // Height used for both ends of the whisker range drawn in empty slots.
                        val placeholderValue = 0.5f
                        val lowerColor = if (mapperType == ChartDataType.ASLEEP_TIME) R.color.good_green else R.color.bad_red
                        val upperColor = if (mapperType == ChartDataType.ASLEEP_TIME) R.color.bad_red else R.color.good_green

                        // Null as soon as a group has no values
                        val whiskerBars: ArrayList<WhiskerBar>? = run {
                            val monthlyWhiskers = ArrayList<WhiskerBar>()
                            for (group in groups) {
                                // Times outside the range wrap around midnight
                                val wrapped = group.map { valueHandler(it) }.map {
                                    var value = it.toDouble()
                                    if (value < valueRange.lower.toDouble()) {
                                        value += 86400.0
                                    } else if (value > valueRange.upper.toDouble()) {
                                        value -= 86400.0
                                    }
                                    value
                                }
                                // A group with no values aborts the whole run block, so
                                // whiskerBars becomes null rather than a partial list.
                                val minimum = wrapped.minOrNull() ?: return@run null
                                val maximum = wrapped.maxOrNull() ?: return@run null
                                val average = Statistics.average(wrapped)
                                val lowerQuartile = Statistics.percentile(wrapped, 0.25)
                                val upperQuartile = Statistics.percentile(wrapped, 0.75)
                                // The slot index is the zero-based month of the group's average
                                // start time, so January maps to 0.
                                val month = Month.of(DateConversions.toDate(Double.NaN, SessionMath.averageOf(group) { it.startTime }).monthValue).ordinal
                                monthlyWhiskers.add(WhiskerBar(month, Range(minimum.toFloat(), maximum.toFloat()), Range(lowerQuartile.toFloat(), upperQuartile.toFloat()), average.toFloat(), R.color.medium_yellow, lowerColor, upperColor, false))
                            }

                            // Span of the value range, used to turn raw values into 0..1
                            // fractions; for example, lower 0, span 3600 and centre 900 give 0.25.
                            val span = valueRange.upper.toDouble() - valueRange.lower.toDouble()
                            val scaledWhiskers = monthlyWhiskers.map { bar ->
                                val scaledCentre = if (bar.center == valueRange.lower.toDouble().toFloat()) {
                                    0.5f
                                } else {
                                    ((bar.center.toDouble() - valueRange.lower.toDouble()) / span).toFloat()
                                }
                                val scaledRange = RangeScaling.normalize(bar.whiskerRange, valueRange.lower.toDouble().toFloat(), span.toFloat())
                                val scaledQuartiles = RangeScaling.normalize(bar.boxRange, valueRange.lower.toDouble().toFloat(), span.toFloat())
                                WhiskerBar(bar.index, scaledRange, scaledQuartiles, scaledCentre, R.color.medium_yellow, lowerColor, upperColor, false)
                            }

                            // Counts whole months between the range start and the first session,
                            // but only when both the first session and the current time lie after
                            // the range start.
                            if (resultPeriod == ResultPeriod.YEAR) {
                                if (firstDayMillis > rangeStartMillis && currentTimeUtcMs > rangeStartMillis) {
                                    slotOffset = DateConversions.toDate(Double.NaN, rangeStartMillis).until(DateConversions.toDate(Double.NaN, firstDayMillis), ChronoUnit.MONTHS)
                                }
                            } else if (firstDayMillis > rangeStartMillis && currentTimeUtcMs > rangeStartMillis) {
                                slotOffset = DateConversions.toDate(Double.NaN, rangeStartMillis).until(DateConversions.toDate(Double.NaN, firstDayMillis), ChronoUnit.DAYS)
                            }
                            // For example, an offset of 14 months gives a starting slot of 2.
                            val monthIndex = slotOffset % 12

                            // Groups whiskers by slot index, so several bars sharing a month stay
                            // together.
                            val whiskersByIndex = scaledWhiskers.map { it.index }.toSet().map { index ->
                                index to scaledWhiskers.filter { it.index == index }
                            }.toMap()

                            // Slots without data get a placeholder bar
                            val filledWhiskers = ArrayList<WhiskerBar>()
                            // Walks from the starting slot to the period's full slot count; for
                            // example, a starting slot of 3 and 12 slots cover 3..11. Whiskers
                            // whose index lies outside this span are not included.
                            for (index in (monthIndex.toInt() until BundleArgs.slotCount(rangeStartMillis, resultPeriod, true)).toList()) {
                                val entries = whiskersByIndex[index] ?: listOf(WhiskerBar(index, Range(placeholderValue, placeholderValue), Range(0.41666666f, 0.5833333f), 0.5f, R.color.bar_placeholder, lowerColor, upperColor, true))
                                filledWhiskers.addAll(entries)
                            }
                            filledWhiskers
                        }
                        // Whisker charts carry no plain bars, and their average is fixed at 0.
                        axis = ChartAxis(valueRange, labelFormatter, axisLabels, emptyList(), whiskerBars, legend, 0.0)
                    } else {
                        val firstDayMillis = DateConversions.toEpochMillis(currentDateTime)
                        val valueHandler = chartDataMapper.valueHandler
                        val values = days.map { valueHandler(it).toDouble() }
                        val valueRange = ChartDataMapper.computeTickRange(values, subType == ChartDataSubType.TIME).second
                        // Three ticks at 0, 0.5 and 1, each holding the same value as its
                        // position.
                        val axisLabels = (0..2).mapTo(ArrayList()) { Pair(it / 2.0f, it * 0.5) }
                        // Compound sessions are flattened into their items, so the legend counts
                        // individual items rather than groups.
                        val ratedSessions = if (days.firstOrNull() is CompoundChartSession) {
                            days.map { (it as CompoundChartSession).sessionItems }.flatten()
                        } else {
                            days
                        }
                        val legend = if (chartDataType == ChartDataType.SLEEP_RATING) {
                            mapper.buildRatingSummaries(ratedSessions.size, ratedSessions)
                        } else {
                            mapper.buildLegend(ratedSessions, chartDataType, valueHandler, null)
                        }
                        // Formats a 0..1 fraction as a percentage, for example 0.5 becomes "50%".
                        val labelFormatter = { value: Double -> "${(value * 100).toInt()}%" }
                        val goalRepository = mapper.personalisationRepository
                        val goalConfig = goalRepository.configFor(dataSubType)
                        val tier = goalRepository.selectedTier(dataSubType)
                        // The tier config can be missing; the non-rating path below dereferences
                        // it with !!, so a missing tier throws there.
                        val tierConfig = goalConfig.tiers[tier.key]

                        val stackedBars = ArrayList<StackedBar>()
                        for (session in days) {
                            val sessionDate = session.timeline
                            // Plain sessions have no parts, so a plain session counts as its own
                            // single part.
                            val parts = (session as? CompoundChartSession)?.sessionItems ?: listOf(session)
                            if (chartDataType == ChartDataType.SLEEP_RATING) {
                                val segments = ArrayList<StackedBar>()
                                // Segments are stacked downward from 1. Each rating or tier takes
                                // the share of parts that match it; for example, 1 of 4 parts
                                // gives a segment from 1.0 down to 0.75.
                                var top = 1.0f
                                // Ratings are stacked in the reverse of their declaration order,
                                // so the last-declared rating sits at the top.
                                for (rating in SleepRating.values().reversed()) {
                                    val matching = parts.filter { it.rating == rating }
                                    val bottom = top - matching.size.toFloat() / parts.size
                                    // Every segment of one session shares the slot index derived
                                    // from its date.
                                    val index = ChartDataMapper.periodIndex(DateConversions.toDate(Double.NaN, rangeStartMillis), resultPeriod, sessionDate)
                                    segments.add(StackedBar(index, bottom, top, rating.color, false))
                                    top = bottom
                                }
                                stackedBars.addAll(segments)
                            } else {
                                val goalValues = tierConfig!!.tiers
                                val segments = ArrayList<StackedBar>()
                                var top = 1.0f
                                for (goalValue in goalValues) {
                                    val matching = parts.filter {
                                        // The raw value is divided by 60 for goals measured in
                                        // minutes and by 3600 otherwise, before it is tested
                                        // against the tier's bounds.
                                        goalValue.contains(valueHandler(it).toDouble() / (if (goalConfig.timeUnit == TimeUnit.MINUTE) 60 else 3600))
                                    }
                                    val bottom = top - matching.size.toFloat() / parts.size
                                    val index = ChartDataMapper.periodIndex(DateConversions.toDate(Double.NaN, rangeStartMillis), resultPeriod, sessionDate)
                                    // The colour comes from which tier object matched; a tier that
                                    // is none of good, medium or bad is drawn white.
                                    val color = when (goalValue) {
                                        tierConfig.good -> R.color.good_green
                                        tierConfig.medium -> R.color.medium_yellow
                                        tierConfig.bad -> R.color.bad_red
                                        else -> R.color.white
                                    }
                                    segments.add(StackedBar(index, bottom, top, color, false))
                                    top = bottom
                                }
                                stackedBars.addAll(segments)
                            }
                        }

                        // This offset is always in months, since this path only runs for year
                        // charts.
                        if (firstDayMillis > rangeStartMillis && currentTimeUtcMs > rangeStartMillis) {
                            slotOffset = DateConversions.toDate(Double.NaN, rangeStartMillis).until(DateConversions.toDate(Double.NaN, firstDayMillis), ChronoUnit.MONTHS)
                        }

                        val barsByIndex = stackedBars.map { it.index }.toSet().map { index ->
                            index to stackedBars.filter { it.index == index }
                        }.toMap()

                        // Slots without data get a placeholder bar
                        val filledBars = ArrayList<StackedBar>()
                        for (index in (slotOffset.toInt() until BundleArgs.slotCount(rangeStartMillis, resultPeriod, true)).toList()) {
                            // Empty slots get a full-height placeholder bar from 0 to 1, flagged
                            // as a placeholder.
                            val entries = barsByIndex[index] ?: listOf(StackedBar(index, 0.0f, 1.0f, R.color.bar_placeholder, true))
                            filledBars.addAll(entries)
                        }
                        axis = ChartAxis(valueRange, labelFormatter, axisLabels, filledBars, emptyList(), legend, 0.0)
                    }
                } else {
                    // Plain value bars for every period except compact year.
                    val firstDayMillis = DateConversions.toEpochMillis(currentDateTime)
                    val valueHandler = chartDataMapper.valueHandler
                    val values = days.map { valueHandler(it).toDouble() }
                    val (midpoint, valueRange) = ChartDataMapper.computeTickRange(values, subType == ChartDataSubType.TIME)
                    val axisLabels = ChartDataMapper.buildAxisTicks(valueRange, subType == ChartDataSubType.TIME, midpoint)
                    // Times outside the range wrap around midnight
                    val wrappedValues = days.map {
                        var value = valueHandler(it).toDouble()
                        // Wrapping applies only to time data; durations and other values keep
                        // their raw value.
                        if (subType == ChartDataSubType.TIME && value < valueRange.lower.toDouble()) {
                            value += 86400.0
                        } else if (subType == ChartDataSubType.TIME && value > valueRange.upper.toDouble()) {
                            value -= 86400.0
                        }
                        value
                    }
                    // The average of the wrapped values feeds the legend, the bar builder and,
                    // later, the highlight position.
                    val average = Statistics.average(wrappedValues)
                    val legend = mapper.buildLegend(days, chartDataType, valueHandler, average)
                    // The label range runs from the first tick's value to the last, so it relies
                    // on the ticks being ordered.
                    val labelRange = Range(axisLabels.first().second, axisLabels.last().second)
                    val labelFormatter = MapperFormatter(mapper, 0)
                    val valueBars = mapper.buildBarEntries(chartSessionData, labelRange, mapper.startTime, firstDayMillis, mapper.chartDataType, mapper.resultPeriod, average, style, valueHandler)
                    axis = ChartAxis(labelRange, labelFormatter, axisLabels, valueBars, emptyList(), legend, average)
                }
                chartData = axis
                val isTimeData = dataType.subType == ChartDataSubType.TIME
                // BarChartView places labels up from the bottom but bars and the highlight down from
                // the top, so time data has its label positions flipped and all other data keeps them.
                yAxisLabels = createLabels(axis.axisLabels, axis.labelFormatter, isTimeData)
                // Spans the tick values, so the highlight shares the y labels' scale.
                val highlightRange = Range(axis.axisLabels.first().second, axis.axisLabels.last().second)
                highlight = if (period.showsAverage && this.compact) {
                    val lower = highlightRange.lower.toDouble()
                    val average = axis.average
                    // For example, a range of 0..10 with an average of 7.5 gives 0.75. Non-time
                    // data flips this to 0.25 because bars are measured down from the top.
                    var position = ((average - lower) / (highlightRange.upper.toDouble() - highlightRange.lower.toDouble())).toFloat()
                    if (dataType.subType != ChartDataSubType.TIME) {
                        position = 1 - position
                    }
                    // The text depends on the chart type's enum position: four types format a
                    // duration, two format a clock time, two get empty text, and any other type
                    // throws.
                    val text = when (dataType.ordinal) {
                        0, 1, 3, 4 -> timeFormatter.formatDuration(average)
                        2, 7 -> ""
                        5, 6 -> timeFormatter.formatTime(average, true)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    ChartLabel(LabelType.Text(text), position)
                } else {
                    null
                }
            }

            is GroupedChartSpec -> {
                // The mapper builds the whole axis here; the style is always taken in its compact
                // form, and the labels are always flipped.
                val axis = mapper.buildBarChart(days, DateConversions.toEpochMillis(currentDateTime), resultPeriod, chartDataMapper.valueHandler)
                chartData = axis
                chartStyle = chartDataType.chartStyle(resultPeriod, true)
                highlight = null
                yAxisLabels = createLabels(axis.axisLabels, axis.labelFormatter, true)
            }

            is RatingChartSpec -> {
                val firstDayMillis = DateConversions.toEpochMillis(currentDateTime)
                val ratings = SleepRating.values()
                // Bars use each session's rating value on a 0..RATING_5 scale, with a fixed
                // average of 0.5.
                val ratingBars = mapper.buildBarEntries(chartSessionData, Range(0.0, SleepRating.RATING_5.value.toDouble()), startMillis, firstDayMillis, chartDataType, resultPeriod, 0.5, ChartStyle.RATING) { it.rating.value }
                val legend = mapper.buildRatingSummaries(days.size, days)
                // Ratings with a value of 0 get no tick; each tick sits at the rating's ordinal
                // divided by the RATING_5 value.
                val ratingLabels = ratings.filter { it.value > 0 }.mapTo(ArrayList()) {
                    Pair(it.ordinal.toFloat() / SleepRating.RATING_5.value, it.value.toDouble())
                }
                chartData = ChartAxis(Range(0.0, SleepRating.RATING_5.value.toDouble()), MapperFormatter(mapper, 2), ratingLabels, ratingBars, emptyList(), legend, 0.0)
                chartStyle = ChartStyle.BARS
                // Rating labels bypass createLabels: they are dropped only for condensed periods,
                // whatever the compact flag, and show the rating's numeric value.
                yAxisLabels = if (period.isCondensed()) {
                    null
                } else {
                    ratingLabels.mapTo(ArrayList()) {
                        val text = SleepRating.fromValue(it.second.toInt()).value.toString()
                        ChartLabel(LabelType.Text(text), it.first.toFloat())
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }

        xAxisLabels = if (period != ResultPeriod.MONTH) {
            // Rolling week charts start six days before the last session
            val labelStart = if (period == ResultPeriod.WEEK_LAST_7_DAYS && dataType == ChartDataType.WAKE_UP_TIME) {
                val lastSession = days.lastOrNull()
                val lastDate = lastSession?.let { DateConversions.toDate(Double.NaN, it.startTime) }
                if (lastDate != null) {
                    DateTime.of(lastDate.minusDays(6L), Time.MIDNIGHT)
                } else {
                    startDateTime
                }
            } else {
                startDateTime
            }
            val count = slotCount
            // Labels are evenly spaced; with 7 slots, the slot at index 3 sits at about 0.43.
            val step = 1f / count
            val labels = ArrayList<ChartLabel>()
            for (index in 0 until count) {
                // Long axes only label the first slot and every tenth one
                val label = if (count >= 20 && index != 0 && (index + 1) % 10 != 0) {
                    null
                } else {
                    val offset = index.toLong()
                    // The period's enum position picks the step: position 0 adds hours, positions
                    // 1 to 3 add days, position 4 adds months, and anything else throws.
                    val dateTime = when (period.ordinal) {
                        0 -> labelStart.plusHours(offset)
                        1, 2 -> labelStart.plusDays(offset)
                        3 -> labelStart.plusDays(offset)
                        4 -> labelStart.plusMonths(offset)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    var text = dateTime.format(period.labelPattern)
                    // Year and condensed periods show only the first character of the formatted
                    // label.
                    if (period == ResultPeriod.YEAR || period.isCondensed()) {
                        text = text.first().toString()
                    }
                    ChartLabel(LabelType.Text(text), index * step)
                }
                if (label != null) {
                    labels.add(label)
                }
            }
            labels
        } else {
            null
        }

        bars = chartData.bars
        whiskers = chartData.whiskers
        condensed = period.isCondensed() && compact
        // Uses the same condition as createLabels, so grid lines and y labels are suppressed
        // together.
        gridLines = if (compact && period.isCondensed() || chartStyle == ChartStyle.FULL_BARS) {
            null
        } else {
            chartData.axisLabels.mapTo(ArrayList()) { it.first.toFloat() }
        }
        firstWeekday = if (period == ResultPeriod.MONTH) {
            // For example, a locale whose week starts on Monday (ordinal 0) and a Sunday start
            // date (ordinal 6) give (0 + 7 - 6) % 7 = 1.
            val weekStart = WeekFields.of(Locale.getDefault()).firstDayOfWeek
            val startDay = startDateTime.dayOfWeek
            (weekStart.ordinal + 7 - startDay.ordinal) % 7
        } else {
            -1
        }
        // Condensed periods and whisker charts do not respond to touch.
        interactive = !period.isCondensed() && chartStyle != ChartStyle.WHISKER
    }

    /**Labels for the given axis positions; positions are flipped when [inverted] is set.*/
    fun createLabels(labels: List<Pair<Float, Double>>, formatter: (Double) -> String, inverted: Boolean): ArrayList<ChartLabel>? {
        // Returns null for compact charts on condensed periods and for full-bar charts, so callers
        // must accept a missing label list.
        if (period.isCondensed() && compact || chartStyle == ChartStyle.FULL_BARS) {
            return null
        }
        val result = ArrayList<ChartLabel>(labels.size)
        for (pair in labels) {
            // Inversion mirrors a position around the middle, for example 0.25 becomes 0.75.
            result.add(ChartLabel(LabelType.Text(formatter(pair.second)), if (inverted) 1 - pair.first.toFloat() else pair.first.toFloat()))
        }
        return result
    }
}
