package app.chart2

import android.content.Context
import android.util.Range
import app.chartmodel.CodablePhase
import app.date.TimeFormatter
import app.logview.Between
import app.logview.GreaterThan
import app.logview.LessThan
import app.math.MathUtils
import app.period.PeriodUtils
import app.prirovel.PersonalGoalRepository
import app.stats.median
import la.ChartUtils
import com.google.protobuf.e1
import com.dorbenor.app.R
import com.dorbenor.app.model.SleepRating
import com.dorbenor.app.model.TimeUnit
import com.dorbenor.app.ui.charts.model.ChartDataSubType
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.charts.model.ChartStyle
import com.dorbenor.app.ui.charts.model.ResultPeriod
import com.dorbenor.sleepanalyzer.model.PhaseType
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.pow
import org.threeten.bp.LocalDate as c_2
import org.threeten.bp.temporal.ChronoUnit

class ChartDataMapper(
  val context: Context,
  val startTime: Long,
  @JvmField val chartDataType: ChartDataType,
  val resultPeriod: ResultPeriod,
  @JvmField val timeFormatter: TimeFormatter,
  val personalisationRepository: PersonalGoalRepository,
  val endTime: Long
) {

  fun buildBarEntries(
    chartStats: ChartStats,
    range: Range<Double>,
    periodStart: Long,
    periodEnd: Long,
    type: ChartDataType,
    period: ResultPeriod,
    secondsToMidnightAdjustment: Double,
    style: ChartStyle,
    valueSelector: (SessionStats) -> Number
  ): ArrayList<ChartBar> {
    val sessions = chartStats.sessions
    val valueRangeSize = range.upper - range.lower

    val barEntries = ArrayList<ChartBar>()
    // The zero-width check avoids dividing by zero. Otherwise this is where
    // secondsToMidnightAdjustment falls within the range, as a fraction. Time charts use it as the
    // height of placeholder bars.
    var entryValue = if (valueRangeSize == 0.0) 0.0001f else ((secondsToMidnightAdjustment - range.lower) / valueRangeSize).toFloat()
    val subType = type.subType

    if (subType != ChartDataSubType.TIME) {
      // Non-time values are drawn from the top, so the fraction is inverted
      entryValue = 1 - entryValue
    }

    val mapperType = chartDataType
    // For the last-7-days wake-up chart, the window is anchored six days before the last session's
    // creation date, so that session lands at index 6. With no sessions it falls back to
    // periodStart, as every other chart does.
    val current = if (period == ResultPeriod.WEEK_LAST_7_DAYS && mapperType == ChartDataType.WAKE_UP_TIME) {
      sessions.lastOrNull()?.let { ChartUtils.toDate(Double.NaN, it.createdAt) }?.minusDays(6L)
        ?: ChartUtils.toDate(Double.NaN, periodStart)
    } else {
      ChartUtils.toDate(Double.NaN, periodStart)
    }
    // currentMillis is the window start used below both for the first index and for the period
    // length.
    val currentMillis = ChartUtils.toEpochMillis(current)
    for (session in sessions) {
      // Wake-up charts place a session by the date it was created. Every other type places it by
      // its timeline date.
      val sessionDate = if (mapperType != ChartDataType.WAKE_UP_TIME) {
        session.timeline
      } else {
        ChartUtils.toDate(Double.NaN, session.createdAt)
      }
      // periodIndex returns -1 for dates before the window start, and those sessions are skipped.
      val index = periodIndex(current, period, sessionDate)
      if (index >= 0) {
        var value = valueSelector(session).toDouble()
        // Time-of-day values are shifted by one day, once, to fall inside the range. For example,
        // with a range of 79200..115200 (22:00 to 08:00 next day), 07:00 = 25200 is below the
        // lower bound and becomes 111600.
        if (subType == ChartDataSubType.TIME && value < range.lower) {
          value += 86400.0
        } else if (subType == ChartDataSubType.TIME && value > range.upper) {
          value -= 86400.0
        }
        // The bar height is the value's fraction of the range, with the same zero-width guard as
        // entryValue.
        var barValue = if (valueRangeSize == 0.0) 0.0001f else ((value - range.lower) / valueRangeSize).toFloat()

        val mapperSubType = mapperType.subType
        // Time values are coloured relative to secondsToMidnightAdjustment. Other values are
        // coloured as they are.
        val color = getBarColor(
          if (mapperSubType == ChartDataSubType.TIME) value - secondsToMidnightAdjustment else value,
          mapperType
        )
        // Labels appear only when the period allows them. For rating charts a rating of 0 gets no
        // label.
        val textValue = if (period.showLabels) {
          if (style == ChartStyle.RATING) {
            session.rating.value.takeIf { it != 0 }?.toString()
          } else {
            if (mapperSubType == ChartDataSubType.TIME) {
              timeFormatter.formatTime(value, false)
            } else {
              timeFormatter.formatDuration(value)
            }
          }
        } else {
          null
        }
        if (mapperSubType != ChartDataSubType.TIME) {
          barValue = 1 - barValue
        }
        // Only yearly bars carry a gap range, from 0 to filledDays / totalDays.
        val gaps = if (period == ResultPeriod.YEAR) {
          listOf(Range(0f, (session.filledDays / session.totalDays).toFloat()))
        } else {
          emptyList()
        }
        // Bar heights are capped at 0.95.
        barEntries += ChartBar(
          index,
          min(barValue, 0.95f),
          1.0f,
          textValue,
          color,
          false,
          gaps,
          session.cycleCount > 1
        )
      }
    }
    // The first index is counted in months for YEAR and in days otherwise, from the window start
    // to periodEnd. It is 0 unless both periodEnd and endTime lie after the window start.
    val firstIndex = if (periodEnd > currentMillis && endTime > currentMillis) {
      if (period == ResultPeriod.YEAR) {
        current.until(ChartUtils.toDate(Double.NaN, periodEnd), ChronoUnit.MONTHS)
      } else {
        current.until(ChartUtils.toDate(Double.NaN, periodEnd), ChronoUnit.DAYS)
      }
    } else {
      0L
    }
    // If two sessions share an index, toMap keeps the later one.
    val firstValue = barEntries.map { it.index to it }.toMap()
    // Fill every index of the period, using placeholders where there is no session
    return MathUtils.indexRange(firstIndex.toInt(), PeriodUtils.periodLength(currentMillis, period, true))
      .toList()
      .mapTo(ArrayList<ChartBar>()) { index ->
        val placeholderValue = if (mapperType.subType == ChartDataSubType.TIME) entryValue + 0.02f else 0.95f
        // Monthly scatter charts make placeholders transparent, so empty days show nothing.
        val placeholderColor = if (style == ChartStyle.SCATTER && period == ResultPeriod.MONTH) {
          android.R.color.transparent
        } else {
          R.color.bar_placeholder
        }
        firstValue[index] ?: ChartBar(index, placeholderValue, 1.0f, placeholderColor, true)
      }
  }

  /**
   * Builds a legend entry for [rating] with its night count and its share of [total].
   */
  fun buildRatingSummary(rating: SleepRating, count: Int, total: Int): RatingSummary {
    val label = context.getString(rating.labelRes)
    val nights = context.resources.getQuantityString(R.plurals._0025d_NIGHTS, count, count)
    // The percentage is truncated, not rounded: 2 of 3 nights gives 66%.
    val percentage = "${(count.toDouble() / total * 100).toInt()}%"
    return RatingSummary(rating.legendColor, label, nights, percentage)
  }

  /**
   * Builds a chart axis with one horizontal bar per session, spanning the session's time of day.
   *
   * @param sessions A list of [SessionStats] objects representing the sleep sessions to be displayed in the chart.
   */
  fun buildBarChart(
    sessions: List<SessionStats>, periodEnd: Long, resultPeriod: ResultPeriod,
    rangeHandler: (SessionStats) -> Range<Long>
  ): ChartAxis {
    val mapped = sessions.map { session ->
      val range = rangeHandler(session)
      // Both ends become seconds since midnight, converted through ChartUtils.toDateTime with
      // session.efficiency.
      var startValue = ChartUtils.toDateTime(session.efficiency, range.lower).toLocalTime().toSecondOfDay().toDouble()
      var endValue = ChartUtils.toDateTime(session.efficiency, range.upper).toLocalTime().toSecondOfDay().toDouble()

      // An end earlier than the start means the session crosses midnight, so the start moves back
      // a day. For example, 23:00 to 07:00 becomes -3600 to 25200.
      if (endValue < startValue) startValue -= 86400.0
      val duration = endValue - startValue
      // Sessions shorter than 1200 seconds are widened to exactly 1200 by moving the end. A
      // 300-second session gains 900 seconds.
      if (duration < 1200.0) endValue = 1200.0 - duration + endValue
      //NB there will be no phase info if there's no gaps, returns emptyList()
      val gaps = (session as? SleepSessionItem)?.periodGaps?.let { phases ->
        val sanitized = phases.filter { it.position <= 1f }
        // A closing awake marker at position 1 is added unless one is already last. This gives the
        // final phase an end for zipWithNext.
        val normalized = if (sanitized.isEmpty() || sanitized.last().position != 1f || sanitized.last().type != PhaseType.awake) {
          sanitized + CodablePhase(1f, PhaseType.awake)
        } else {
          sanitized
        }
        normalized.zipWithNext { a, b -> //Divide gaps down to multiple, adjacent phases - take awake ones
          when (a.type) {
            // Each awake or inactive-awake phase becomes a gap from its own position to the next
            // phase's position.
            PhaseType.awake, PhaseType.inactiveAwake -> Range(a.position, b.position)
            else -> null
          }
        }.filterNotNull()
      } ?: emptyList()
      SessionRange(
        ChartUtils.toEpochMillis(session.timeline),    //Singular date for session being plotted (A Line)
        Range(
          startValue,         //Start time
          endValue),             //End time
        gaps,
        session.cycleCount > 1
      )
    }
    // Both bounds throw on an empty session list, so callers must pass at least one session.
    val start = mapped.minByOrNull { it.range.lower }?.range?.lower ?: throw IllegalArgumentException("values cannot be empty")
    val end = mapped.maxByOrNull { it.range.upper }?.range?.upper ?: throw IllegalArgumentException("values cannot be empty")
    val diff = end - start
    // The tick unit is seconds for spans under 2 minutes, minutes under 2 hours, and hours
    // otherwise. The bounds are then rounded outward to that unit.
    val tickMultiple = when {
      diff < 120.0 -> 1.0
      diff < 7200.0 -> 60.0
      else -> 3600.0
    }
    val range = Range(floor(start / tickMultiple) * tickMultiple, ceil(end / tickMultiple) * tickMultiple)
    val ticks = buildAxisTicks(range, true, tickMultiple)
    val lowerTick = ticks.first().second
    val upperTick = ticks.last().second
    // The axis spans from the first tick to the last tick, which can be wider than the sessions
    // once buildAxisTicks pads or rounds.
    val fullRange = Range(lowerTick, upperTick)
    val n = fullRange.upper - fullRange.lower
    val barEntries = mapped.map {
      val startOffset = it.range.lower - fullRange.lower
      val endOffset = it.range.upper - fullRange.lower
      // Bars are coloured by their duration, not by their position.
      val color = getBarColor(endOffset - startOffset, chartDataType)
      val sessionDate = ChartUtils.toDate(Double.NaN, it.date)
      // Bars are indexed from the constructor's startTime, not from periodEnd.
      val index = periodIndex(ChartUtils.toDate(Double.NaN, startTime), resultPeriod, sessionDate)
      ChartBar(
        index,
        (if (it.range.lower == fullRange.lower) 0.0 else startOffset / n).toFloat(),
        (endOffset / n).toFloat(),
        null,
        color,
        false,
        it.gaps,
        it.hasMutlipleSessions
      )
    }

    // As in buildBarEntries, this first index counts months for YEAR and days otherwise from
    // startTime to periodEnd. It is 0 unless both periodEnd and endTime are later than startTime.
    val duration = if (periodEnd > startTime && endTime > startTime) {
      val unit = if (resultPeriod == ResultPeriod.YEAR) ChronoUnit.MONTHS else ChronoUnit.DAYS
      ChartUtils.toDate(Double.NaN, startTime).until(ChartUtils.toDate(Double.NaN, periodEnd), unit)
    } else {
      0L
    }
    val firstValue = barEntries.map { it.index to it }.toMap()
    val indices = MathUtils.indexRange(duration.toInt(), PeriodUtils.periodLength(startTime, resultPeriod, true)).toList()
    // The largest start minus end is the smallest end minus start, so this picks the shortest bar.
    val shortest = firstValue.values.maxByOrNull { it.start - it.end }
    // With no bars at all, no placeholders are built either.
    val bars = if (shortest == null) {
      emptyList<ChartBar>()
    } else {
      // Placeholders are centred bars a quarter as tall as the shortest session
      val placeholderHeight = (shortest.end - shortest.start) / 4
      indices.map { index ->
        firstValue[index] ?: ChartBar(index, 0.5f - placeholderHeight / 2, 0.5f + placeholderHeight / 2, R.color.bar_placeholder, true)
      }
    }
    return ChartAxis(fullRange, ValueFormatter(this, 3), ticks, bars, emptyList(), emptyList(), 0.0)
  }

  /**
   * Colours follow the goal tier the user chose. Values in seconds are converted to minutes or
   * hours to match the goal's time unit, so 27000 seconds is checked as 7.5 hours.
   */
  fun getBarColor(value: Double, type: ChartDataType): Int {
    if (type == ChartDataType.SLEEP_RATING) return SleepRating.fromValue(value.toInt()).barColor
    val targetType = type.personalGoalConfigType
    val config = personalisationRepository.configFor(targetType)
    val chosenTier = personalisationRepository.readTier(targetType)
    val actualConfig = config.tiers[chosenTier.index]
    val inRangeValue = value / (if (config.timeUnit == TimeUnit.MINUTE) 60 else 3600)
    // The good, okay and bad conditions are tried in that order and the first match wins. A value
    // matching none is white.
    return when {
      actualConfig.good.matches(inRangeValue) -> config.type1.barColor
      actualConfig.okay.matches(inRangeValue) -> config.type2.barColor
      actualConfig.bad.matches(inRangeValue) -> config.type3.barColor
      else -> R.color.white
    }
  }

  fun buildLegend(
    stats: List<SessionStats>,
    type: ChartDataType,
    valueSelector: (SessionStats) -> Number,
    secondsToMidnightAdjustment: Double?
  ): ArrayList<RatingSummary> {
    val targetType = type.personalGoalConfigType
    val config = personalisationRepository.configFor(targetType)
    val chosenTier = personalisationRepository.readTier(type.personalGoalConfigType)
    val timeUnit = config.timeUnit
    val tierConfig = config.tiers[chosenTier.index]
    val targets = listOf(config.type1, config.type2, config.type3)
    // One legend entry is built per condition of the chosen tier. Conditions pair with type1,
    // type2 and type3 by position for their colours and labels.
    return tierConfig.tiers.withIndex().mapTo(ArrayList<RatingSummary>()) { (index, condition) ->
      val label = if (type != ChartDataType.ASLEEP_TIME && type != ChartDataType.WAKE_UP_TIME) {
        when (condition) {
          is Between -> "${condition.lower}-" + context.getString(timeUnit.formatRes, condition.upper)
          is GreaterThan -> e1.i(context.getString(timeUnit.formatRes, condition.value), " +")
          is LessThan -> context.getString(timeUnit.formatRes, condition.value)
        }
      } else {
        context.getString(targets[index].labelRes)
      }
      val color = targets[index].legendColor
      val matching = stats.filter { session ->
        val inRangeValue = if (type.subType == ChartDataSubType.TIME && secondsToMidnightAdjustment != null) {
          valueSelector(session).toDouble() - secondsToMidnightAdjustment
        } else {
          valueSelector(session).toDouble()
        }
        condition.matches(inRangeValue / (if (timeUnit == TimeUnit.MINUTE) 60 else 3600))
      }
      // The share is taken over all stats passed in, truncated to a whole percent.
      val percentage = "${(matching.size.toDouble() / stats.size * 100).toInt()}%"
      RatingSummary(
        color,
        label,
        context.resources.getQuantityString(R.plurals._0025d_NIGHTS, matching.size, matching.size),
        percentage
      )
    }
  }

  /**
   * Groups the sessions' ratings into high, medium, low and not set legend entries.
   */
  fun buildRatingSummaries(all: Int, sessions: List<SessionStats>): List<RatingSummary> {
    val ratings = sessions.map { it.rating }
    // Ratings 1 and 2 count as low and are shown under RATING_2. Ratings 4 and 5 count as high and
    // are shown under RATING_4.
    val lowCount = ratings.count { it == SleepRating.RATING_1 || it == SleepRating.RATING_2 }
    val mediumCount = ratings.count { it == SleepRating.RATING_3 }
    val highCount = ratings.count { it == SleepRating.RATING_4 || it == SleepRating.RATING_5 }
    return listOf(
      buildRatingSummary(SleepRating.RATING_4, highCount, sessions.size),
      buildRatingSummary(SleepRating.RATING_3, mediumCount, sessions.size),
      buildRatingSummary(SleepRating.RATING_2, lowCount, sessions.size),
      buildRatingSummary(SleepRating.NOT_SET, all - lowCount - mediumCount - highCount, sessions.size)
    )
  }

  companion object {

    @JvmStatic
    fun buildAxisTicks(range: Range<Double>, startFromLower: Boolean, tickMultiple: Double): ArrayList<Pair<Float, Double>> {
      var step = 2
      val minSpan = 1200.0
      // Ranges narrower than 1200 seconds are padded evenly on both sides
      val adjustedRange = if (range.upper - range.lower < minSpan) {
        val padding = (minSpan - (range.upper - range.lower)) / 2
        val padded = Range(range.lower - padding, range.upper + padding)
        if (padded.lower < 0.0) Range(0.0, minSpan) else padded
      } else {
        range
      }
      val tickCount = ((adjustedRange.upper - adjustedRange.lower) / tickMultiple).toInt()
      // Initial ticks are consecutive multiples of tickMultiple, starting at the range's lower
      // bound.
      var ticks = (0..tickCount).toList().map { (adjustedRange.lower / tickMultiple).toInt() + it }
      val lowerBound = adjustedRange.lower.toInt()
      val upperBound = adjustedRange.upper.toInt()
      // The step sequence runs through these factors, multiplied by 10 after each full pass. From
      // 0..3600 with tickMultiple 60, the steps are 2, 2, 3, 4, 5, 10 and then 20, which leaves
      // the ticks 0, 20, 40, 60.
      val steps = if (startFromLower) listOf(1, 2, 3, 4, 5) else listOf(1, 2, 3)
      var iteration = 0
      // Widen the tick step until no more than six ticks remain
      while (ticks.size > 6 || upperBound - lowerBound < 1200) {
        // Without startFromLower, ticks restart at zero rather than at the range's lower bound.
        val first = if (startFromLower) floor(adjustedRange.lower / tickMultiple / step).toInt() else 0
        val last = ceil(adjustedRange.upper / tickMultiple / step).toInt()
        ticks = (first..last).toList().map { it * step }
        iteration++
        step = steps[iteration % steps.size] * 10.0.pow(iteration / steps.size).toInt()
      }
      // Each tick's position is its index over the last index. The 0, 20, 40, 60 example gives 0,
      // 1/3, 2/3, 1 at 0, 1200, 2400 and 3600.
      val lastIndex = (ticks.size - 1).toFloat()
      return ticks.withIndex().mapTo(ArrayList<Pair<Float, Double>>()) {
        Pair(it.index / lastIndex, it.value * tickMultiple)
      }
    }

    @JvmStatic
    fun periodIndex(start: c_2, period: ResultPeriod, date: c_2): Int {
      // Dates before the start give -1, which callers treat as outside the period.
      if (date.isBefore(start)) return -1
      var index = 0
      // Ordinal 0 is the day period; ordinals 1 to 3 are indexed by day, ordinal 4 by month
      when (period.ordinal) {
        0 -> throw IllegalArgumentException("Day is not a valid argument to request index")
        1, 2, 3 -> {
          // The loop walks one day at a time from the start. For example, a start of March 1 and a
          // date of March 4 return 3.
          var current = start
          do {
            if (current == date) return index
            index++
            current = current.plusDays(1L)
          } while (!current.isAfter(date))
        }
        4 -> {
          // Both dates are truncated to the first of their month. A start of January 15 and a date
          // of March 2 return 2.
          val targetMonth = date.withDayOfMonth(1)
          var current = start.withDayOfMonth(1)
          do {
            if (current == targetMonth) return index
            index++
            current = current.plusMonths(1L)
          } while (!current.isAfter(targetMonth))
        }
        else -> throw NoWhenBranchMatchedException()
      }
      return index
    }

    @JvmStatic
    fun computeTickRange(values: List<Double>, isTime: Boolean): Pair<Double, Range<Double>> {
      var valuesToUse: List<Double> = values
      if (isTime) {
        // Shift times across midnight so that they lie close to each other
        val shifted = values.toMutableList()
        valuesToUse = shifted
        val day = 86400.0
        val halfDay = day / 2
        val median = median(shifted)
        // With two values, the later one moves back a day when they are more than half a day
        // apart. For example, [82800, 3600] becomes [-3600, 3600], and the tick multiple is then
        // 3600 over the range -3600..3600.
        if (shifted.size == 2) {
          if (shifted[1] - shifted[0] > halfDay) {
            shifted[1] = shifted[1] - day
          } else if (shifted[0] - shifted[1] > halfDay) {
            shifted[0] = shifted[0] - day
          }
        } else {
          // With other counts, each value more than half a day from the median moves a day toward
          // it.
          valuesToUse = shifted.map {
            val distance = it - median
            when {
              distance > halfDay -> it - day
              distance < -halfDay -> it + day
              else -> it
            }
          }
        }
      }
      // Non-time axes always start at zero. Time axes start at the smallest shifted value, and an
      // empty list throws.
      val start = if (isTime) {
        valuesToUse.minOrNull() ?: throw IllegalArgumentException("valuesToUse is empty")
      } else {
        0.0
      }
      val end = valuesToUse.maxOrNull() ?: throw IllegalArgumentException("valuesToUse is empty")
      val diff = end - start
      val tickMultiple = when {
        diff < 120.0 -> 1.0
        diff < 7200.0 -> 60.0
        else -> 3600.0
      }
      // The range is rounded outward to whole tick multiples, and the result is returned with its
      // multiple.
      return Pair(tickMultiple, Range(floor(start / tickMultiple) * tickMultiple, ceil(end / tickMultiple) * tickMultiple))
    }
  }
}
