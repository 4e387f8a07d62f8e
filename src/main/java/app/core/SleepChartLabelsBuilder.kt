/*
 * Builds sleep-duration bar charts for a 7-day and a 28-day window. loadLabels reads the selected
 * goal tier and fetches the sessions of the last 28 days and their gap ranges once. It then calls
 * buildLabels twice: once with the last seven days' sessions and once with all of them.
 * buildLabels groups sessions per adjusted day and derives the earliest start and longest span to
 * fix the time axis, then maps each day to a column of bars placed as fractions of that axis. It
 * returns an ErrorState instead when a settings flag is set and there are no sessions, or when
 * there is exactly one session.
 */
package app.core

import androidx.compose.foundation.text.selection.l_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import app.chart.buckets.DurationBucketProvider
import app.database.SleepSession
import app.database.adjustedYmd
import app.database.endDate
import app.database.timeInBedSeconds
import app.date.TimeFormatter
import app.logview.PersonalGoalConfigTier
import app.logview.SleepSessionChartStats
import app.flow.SleepSessionMapper
import app.flow.SleepSessionRepository
import androidx.compose.ui.util.lerp
import app.prirovel.PersonalGoalRepository
import app.range.FloatRange
import app.resources.ResourceProvider
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.statistics.ChartLabels
import app.statistics.ChartLabelsPair
import app.statistics.ChartState
import app.statistics.ErrorState
import app.text.appendStyledText
import theme.ThemeProvider
import app.theme3.AppColors
import app.theme3.ChartColors
import app.theme3.TextStyles
import app.time.durationSinceMidnight
import app.time.format.TimeTextFormatter
import app.time.toEpochMillis
import app.time.toLocalDateTime
import app.time.toWholeUnits
import app.timeutil.diff
import app.timeutil.truncate
import app.util4.median
import app.util4.toDateKey
import com.dorbenor.app.R
import com.dorbenor.app.ui.log.personalisation.PersonalGoalConfigType
import app.chart.Bar
import app.chart.ChartLabel
import app.chart.ChartSegments
import app.chart.FixedItemsProvider
import app.chart.Bars
import app.chart.BarsChart
import app.chart.ChartComponents
import app.chart.DecoratedItemsProvider
import app.chart.GapRange
import com.dorbenor.ui.chart.Labels
import app.chart.LineSegment
import kotlin.math.roundToLong
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle

class SleepChartLabelsBuilder(
    private val getSessionChartStats: EmptyCallback,
    val appSettings: SleepSoundSource,
    private val resources: ResourceProvider,
    private val dateTimeUtils: TimeFormatter,
    private val statsTextFormatter: TimeTextFormatter,
    private val personalisationRepository: PersonalGoalRepository,
    private val sleepSessionRepository: SleepSessionRepository,
    private val chartDataRepository: SleepSessionMapper,
    private val themeManager: ThemeProvider,
) {

    /**
     * A non-null value goes through the formatter's duration-or-dash output; null yields the
     * upper-cased no-data string in label style, which both ErrorState branches below rely on.
     */
    fun formatAverage(value: Double?): AnnotatedString = if (value != null) {
        statsTextFormatter.formatDurationOrDash(value)
    } else {
        buildAnnotatedString {
            appendStyledText(
                resources.getString(R.string.statistics_no_data).uppercase(),
                style = TextStyles.label.toSpanStyle(),
            )
        }
    }


    /**
     * All bars share one axis that begins at the rounded earliest start, so positions are
     * fractions of the axis length; gap ranges are read as fractions of their own session and are
     * mapped onto that session's bar.
     */
    fun buildLabels(
        monthDays: List<LocalDate>,
        sleepSessions: List<SleepSession>,
        gapsPerSleepSessionId: Map<Long, List<FloatRange>>,
        priroVelTierConfig: PersonalGoalConfigTier,
        isDateRange: Boolean,
        labelsFunction: (List<LocalDate>) -> Labels,
    ): ChartLabels {
        // Sessions grouped per day, with the earliest start and the longest span over all days.
        val sessionChartStats = if (sleepSessions.isEmpty()) {
            // The EMPTY stats still feed the axis arithmetic below, which runs before the early
            // returns.
            SleepSessionChartStats.EMPTY
        } else {
            // Days are keyed by adjustedYmd here and looked up by toDateKey later, so a session
            // only shows if both produce the same key for its day.
            val sessionsPerYMD = sleepSessions.groupBy { it.adjustedYmd }
            // Durations are summed per day, so the medians below are medians of daily totals: two
            // 3-hour naps count as one 6-hour value.
            val durations = sessionsPerYMD.values.map { sessions -> sessions.sumOf { it.durationSeconds } }
            val timesInBed = sessionsPerYMD.values.map { sessions -> sessions.sumOf { it.timeInBedSeconds } }
            // Compares times of day with no date, so a 00:30 start counts as earlier than 23:00;
            // for example, 22:47:30 truncates to 22:47 and the 6-minute margin makes it 22:41.
            val earliestStart = sessionsPerYMD.entries.minOf { entry ->
                entry.value.minOf { session ->
                    toLocalDateTime(Double.NaN, session.referenceDate).truncatedTo(ChronoUnit.MINUTES).toLocalTime()
                }
            }.minusMinutes(6)
            // For each day, the first start is shifted back by the earliest start's time since
            // midnight, giving its offset as a time of day, and the first-start-to-last-end span
            // is added. With earliest 22:00, first start 23:30 and last end 07:00, the offset
            // 01:30 plus the 7.5-hour span gives 9 hours; the largest over all days becomes the
            // axis length.
            val longestSpan = sessionsPerYMD.entries.maxOf { entry ->
                val firstStart = entry.value
                    .map { toLocalDateTime(Double.NaN, it.referenceDate) }
                    .minWith(Comparator { first, second -> first.compareTo(second) })
                val lastEnd = entry.value
                    .map { toLocalDateTime(Double.NaN, it.endDate) }
                    .maxWith(Comparator { first, second -> first.compareTo(second) })
                val spanMillis = lastEnd.toEpochMillis() - firstStart.toEpochMillis()
                (earliestStart.durationSinceMidnight().subtractFrom(firstStart) as LocalDateTime)
                    .toLocalTime()
                    .durationSinceMidnight()
                    .plusMillis(spanMillis)
            }
            SleepSessionChartStats(
                sleepSessions,
                sessionsPerYMD,
                earliestStart,
                longestSpan,
                if (durations.isNotEmpty()) durations.median() else null,
                if (timesInBed.isNotEmpty()) timesInBed.median() else null,
            )
        }
        // The start is truncated by the base unit and the dropped time is added to the duration,
        // so the axis end stays put; if 22:41 becomes 22:00 with an hourly unit, 41 minutes are
        // added.
        val originalTimeMin = sessionChartStats.startTimeMin
        val startTimeMin = originalTimeMin.truncate(sessionChartStats.durationBaseUnit)
        val timeDiff = originalTimeMin diff startTimeMin
        val extendedDuration = sessionChartStats.duration.plus(timeDiff)
        val baseUnit = sessionChartStats.durationBaseUnit
        // Chart length expressed in whole base units
        val duration = Duration.ofSeconds(
            (extendedDuration.seconds.toFloat() / baseUnit.seconds).toWholeUnits() * baseUnit.seconds
        )
        // Every bar fraction below is divided by this copy's duration, and the start labels use
        // its start and length.
        val chartStatsProcessed = sessionChartStats.copy(
            startTimeMin = startTimeMin,
            duration = duration,
        )
        // appSettings must be a SettingsStore at run time, or this cast throws ClassCastException.
        val hasSleepGoal = (appSettings as SettingsStore).hasSessions2

        // The message is formatted with the window's day count (7 or 28); with the flag unset, an
        // empty list continues on and draws only empty columns.
        if (hasSleepGoal && sleepSessions.isEmpty()) {
            return ErrorState(
                title = resources.getString(R.string.statistics_no_data_title),
                message = resources.getFormattedString(R.string.statistics_no_data_message_1, monthDays.size),
                durationAverage = formatAverage(null),
                timeInBedAverage = formatAverage(null)
            )
        }

        // A single session also yields an error, so a chart is drawn only with two or more
        // sessions, or with none when the flag is unset.
        if (sleepSessions.size == 1) {
            return ErrorState(
                title = resources.getString(R.string.statistics_no_data_title),
                message = resources.getString(R.string.statistics_no_data_message_2),
                durationAverage = formatAverage(null),
                timeInBedAverage = formatAverage(null)
            )
        }

        // One column per day, in the order given; weekend tinting happens only in the date-range
        // call.
        val rangeBars = monthDays.map { date ->
            val barColor = if (isDateRange && (date.dayOfWeek == DayOfWeek.SATURDAY || date.dayOfWeek == DayOfWeek.SUNDAY)) ChartColors.weekend else Color.Transparent
            val dateKey = date.toDateKey()
            val daySessions = chartStatsProcessed.sessionsPerYMD[dateKey]

            if (daySessions != null) {
                val bars = daySessions.map { session ->
                    val sessionStart = toLocalDateTime(Double.NaN, session.referenceDate).toLocalTime()
                    // Worked example: on an axis from 22:00 lasting 10 hours, a session at 23:30
                    // lasting 7 hours starts at 1.5/10 = 0.15 and ends at 8.5/10 = 0.85.
                    val startOffset = sessionStart diff startTimeMin
                    val startFraction = startOffset.seconds.toFloat() / chartStatsProcessed.duration.seconds
                    // The end comes from the session's recorded duration, rounded to whole
                    // seconds, rather than from its end timestamp.
                    val endOffset = startOffset.plusSeconds(session.durationSeconds.roundToLong())
                    val endFraction = endOffset.seconds.toFloat() / chartStatsProcessed.duration.seconds
                    val range = startFraction to endFraction
                    val (start, end) = range
                    // lerp maps a gap of 0.5..0.6 on a bar spanning 0.15..0.85 to 0.5..0.57;
                    // sessions missing from the map get no gaps.
                    val sessionGaps = gapsPerSleepSessionId[session.sleepSessionId]
                    // Seconds are divided by one hour's seconds, so 25200 seconds is classified as
                    // 7.0 hours; the class's value becomes the segment's Long third argument.
                    val quality = priroVelTierConfig.classify(session.durationSeconds / ONE_HOUR.seconds)
                    Bar(
                        LineSegment(start, end, quality.value.toLong()),
                        sessionGaps?.map { gap ->
                            GapRange(lerp(start, end, gap.lower), lerp(start, end, gap.upper))
                        } ?: emptyList(),
                    )
                }
                Bars(
                    background = barColor,
                    items = bars,
                )
            } else {
                // Days with no sessions keep their background but use the default bar items.
                Bars(
                    background = barColor,
                    items = Bars.Default.items,
                )
            }
        }

        // Start labels come from buckets spanning the axis from startTimeMin at base-unit
        // intervals; each bucket value is cast to Double before it is formatted as a time, so a
        // non-Double value would throw.
        return ChartState(
            bars = BarsChart(
                bars = rangeBars,
                chartComponents = ChartComponents(
                    startLabels = DecoratedItemsProvider(
                        factory = l_2(
                            DurationBucketProvider(
                                bucketSize = chartStatsProcessed.duration,
                                start = startTimeMin,
                                interval = chartStatsProcessed.durationBaseUnit,
                            ),
                        ) { time -> dateTimeUtils.formatTime(time as Double, false) }
                    ),
                    bottomLabels = labelsFunction(monthDays),
                    startGridLinesColor = SolidColor(AppColors.palette.chartGuide),
                ),
            ),
            durationAverage = formatAverage(chartStatsProcessed.durationAverage),
            timeInBedAverage = formatAverage(chartStatsProcessed.timeInBedAverage)
        )
    }

    /**
     * The stored tier's index selects from the config's tier list and must be within its bounds;
     * both charts share that tier and one gap map.
     */
    suspend fun loadLabels(todayDateString: LocalDate): ChartLabelsPair {
        val configGoalSleep = PersonalGoalConfigType.SLEEP_DURATION
        val confWhich = personalisationRepository.configFor(configGoalSleep)
        val tier = personalisationRepository.readTier(configGoalSleep)
        val selectedTierConfig = confWhich.tiers[tier.index]
        // The last 28 days, oldest first
        val monthDates = (27 downTo 0 step 1).map { dayOffset ->
            todayDateString.minusDays(dayOffset.toLong())
        }
        // Sessions are fetched once for the whole range of date keys, from oldest to the given
        // day; the week chart reuses this list.
        val dateRangeFilter = monthDates.first().toDateKey()..monthDates.last().toDateKey()
        val sessionsList = sleepSessionRepository.getSamplesInRange(dateRangeFilter)
        // Phases are mapped only when sessions exist, so an empty fetch skips the mapper call.
        val sessionsMap = if (sessionsList.isNotEmpty()) {
            chartDataRepository.mapPhasesBySession(sessionsList.mapTo(ArrayList()) { sessionObj ->
                sessionObj.sleepSessionId
            })
        } else {
            emptyMap()
        }
        // The week is the given day and the six days before it; its sessions are picked by
        // matching adjustedYmd against those days' keys.
        val filteredWeekData = monthDates.takeLast(7)
        val goalReferences = filteredWeekData.map { it.toDateKey() }.toSet()
        val filteredSessions = sessionsList.filter { it.adjustedYmd in goalReferences }

        return ChartLabelsPair(
            labelsService = buildLabels(
                monthDays = filteredWeekData,
                sleepSessions = filteredSessions,
                gapsPerSleepSessionId = sessionsMap,
                priroVelTierConfig = selectedTierConfig,
                isDateRange = false,
                labelsFunction = ::dateValues
            ),
            monthLabels = buildLabels(
                monthDays = monthDates,
                sleepSessions = sessionsList,
                gapsPerSleepSessionId = sessionsMap,
                priroVelTierConfig = selectedTierConfig,
                isDateRange = true,
                labelsFunction = ::dateRange
            )
        )
    }

    /**
     * The week chart's labels: each day's short weekday name under its column.
     */
    private fun dateValues(dates: List<LocalDate>): Labels =
        FixedItemsProvider(
            dates.map { date ->
                ChartLabel(date.dayOfWeek.getDisplayName(TextStyle.SHORT, resources.getLocale()), Float.NaN)
            },
            ChartSegments.defaultPadding,
        )

    /**
     * The month chart's labels: the first and the last day's date at the two ends.
     */
    private fun dateRange(dates: List<LocalDate>): Labels {
        // The locale-aware "MMM d" pattern gives labels such as "Mar 5"; the two ends are placed
        // at positions 0 and 1, and first() and last() throw on an empty list.
        val format = DateTimeFormatter.ofPattern("MMM d", resources.getLocale())
        val ends = listOf(dates.first(), dates.last())
        return FixedItemsProvider(
            ends.mapIndexed { index, date -> ChartLabel(format.format(date), index.toFloat()) },
            ChartSegments.defaultPadding,
        )
    }

    companion object {
        /**
         * Converts session seconds to hours before tier classification.
         */
        private val ONE_HOUR: Duration = Duration.ofHours(1)
    }

}
