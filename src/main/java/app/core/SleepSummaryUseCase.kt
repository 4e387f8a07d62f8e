/*
 * Builds the data behind the sleep log screen from stored sessions: a pager over all sessions and
 * a detail model for one session. loadSummary fetches the sessions and hands them to buildSummary,
 * which maps session dates to calendar weeks, looks up the sleep-duration goal tier and wraps the
 * result in a SleepSessionPager. toSessionUiModel turns one session into summary stats, formatted
 * texts, a phase chart with legend, icons and axes, trends and an optional merge note, and returns
 * them together as SessionDayStats. Both paths read the same sleep-duration tier from the
 * personalisation repository.
 */
package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.alarm4.PremiumStateManager
import app.chart.ChartAxis
import app.chart.ChartConfig
import app.chart.ChartLabel
import app.chart.ChartSegments
import app.chart.LabeledAxis
import app.chart.NoneSegments
import app.chart.PhaseLegendItem
import app.chart.SleepPhasesChartData
import app.collections.toImmutable
import app.database.SleepSession
import app.date.TimeFormatter
import app.datetime.adjustToDayOfWeek
import app.datetime.localDateTimeOf
import app.datetime.localTimeOf
import app.holder.ClockProvider
import app.logview.SessionStatsAggregator
import app.logview.SleepSessionPager
import app.prirovel.PersonalGoalRepository
import app.resources.ResourceProvider
import app.settings.SleepSoundSource
import app.theme3.AppColors
import app.theme3.AppDimens
import app.theme3.TextStyles
import app.time.format.TimeTextFormatter
import app.track.MainQuestion
import app.track.SessionDayStats
import app.track.SessionTrackData
import app.util.roundToIntOrNull
import com.dorbenor.app.R
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.PremiumSoundsBannerState
import com.dorbenor.app.ui.log.personalisation.PersonalGoalConfigType
import com.dorbenor.ui.chart.PriraLorChartPhase
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Two LogDayDataUseCase instances are injected. One supplies the session list and the other the
 * chart state for a single session.
 */
class SleepSummaryUseCase(
    private val resources: ResourceProvider,
    private val logDayUseCase: LogDayDataUseCase,
    private val statsTextFormatter: TimeTextFormatter,
    private val dataForLogDayUseCase: LogDayDataUseCase,
    val personalisationRepository: PersonalGoalRepository,
    private val getTrendsStats: SleepChartLabelsBuilder,
    val timeFormatter: TimeFormatter,
    private val premiumRepository: PremiumStateManager,
    private val settings: SleepSoundSource,
) : SessionStatsAggregator {
    /**
     * Fetches every session through logDayUseCase and passes the list unchanged to buildSummary.
     */
    suspend fun loadSummary(): SleepSessionPager {
        val sessions = logDayUseCase.loadSessions()
        return buildSummary(sessions)
    }

    suspend fun buildSummary(
        sessions: List<SleepSession>,
    ): SleepSessionPager {
        // The week start day comes from resources and is the reference for every session date
        // mapped below.
        val calendarWeekStartDay: DayOfWeek = resources.firstDayOfWeek()

        // Each adjusted date goes through adjustToDayOfWeek against the week start, and duplicates
        // are then dropped. Sessions that map to the same day yield one entry, and first-seen
        // order is kept.
        val listDays = sessions.map {
            adjustToDayOfWeek(it.adjustedDate, calendarWeekStartDay)
        }.distinct()

        val sleepSessions = sessions.toImmutable()
        val sessionSelectionDates = listDays.toImmutable()
        // Seven null pairs are created once, on first access, and the same list is shared by every
        // pager built here.
        val wavePlaceholderPairs = placeholderItems

        val id = PersonalGoalConfigType.SLEEP_DURATION
        // The stored tier for the sleep-duration goal selects the tier config passed to the pager;
        // toSessionUiModel repeats the same lookup.
        val sleepGoalConfig = PersonalGoalRepository.configFor(id)
        val tier = personalisationRepository.readTier(id)
        val currentTierConfig =
            sleepGoalConfig.tiers.get(tier.id)

        // When this flag is set, the pager is returned at once and banner and premium state are
        // never read.
        val isUnlocked: Boolean = settings.getPremium2SoundsUnlocked2()

        if (isUnlocked) {
            return SleepSessionPager(
                sleepSessions,
                sessionSelectionDates,
                calendarWeekStartDay,
                wavePlaceholderPairs,
                currentTierConfig
            )
        }

        // Banner state and premium status are read only when the flag above is off.
        val bannerState: PremiumSoundsBannerState =
            settings.premium2SoundsBannerState
        val isPremiumActive: Boolean = premiumRepository.isPremiumActive()

        if (bannerState != PremiumSoundsBannerState.Disabled) {

            if (!isPremiumActive) {
                val today: LocalDate =
                    ClockProvider.today()

                val startDate: LocalDate = today.minusDays(4)

                val recentSessions = ArrayList<SleepSession>()
                for (session in sessions) {
                    val date = session.adjustedDate

                    if (startDate <= date) {
                        if (date <= today) {
                            recentSessions.add(session)
                        }
                    }
                }

                val sessionDates = recentSessions
                    .map { it.adjustedDate }
                    .toSet()

                // Counts logged days walking back from today; a missing today is skipped once.
                val firstDay: LocalDate = today
                var currentDay: LocalDate = firstDay
                var streak: Int = 0

                for (offset in 0..3) {
                    if (sessionDates.contains(currentDay)) {

                        streak += 1
                        currentDay = currentDay.minusDays(1)

                    } else {
                        if (offset == 0) {
                            currentDay = currentDay.minusDays(1)
                        }
                    }
                }

                if (bannerState != PremiumSoundsBannerState.Show) {
                    val state = PremiumSoundsBannerState.Hide
                }

            }
        }


        // Built from the same five values as the early return above.
        return SleepSessionPager(
            sleepSessions,
            sessionSelectionDates,
            calendarWeekStartDay,
            wavePlaceholderPairs,
            currentTierConfig
        )
    }

    /**
     * Summary stats come from summarize applied to a one-element list. The phase chart state comes
     * from dataForLogDayUseCase, not from the use case that loads the session list.
     */
    suspend fun toSessionUiModel(session: SleepSession): SessionDayStats {
        val stats = summarize(listOf(session))
        val chartState = dataForLogDayUseCase.loadSessionChart(session)

        val totalDuration = session.duration
        val startTime = session.startTime
        val timezoneOffset = session.timezoneOffset

        // A NaN duration is shown as a plain dash. Otherwise the formatter receives a span style
        // at half the font size.
        val durationText = totalDuration.takeUnless { it.isNaN() }
            ?.let { statsTextFormatter.formatDurationWithUnits(it, SpanStyle(fontSize = 0.5.em)) }
            ?: AnnotatedString("-")

        // Time asleep is the total minus awake time and latency, read as seconds and truncated
        // toward zero. For example, 28800 − 1800 − 900 gives 26100 s, which is 7 h 15 min.
        val duration = (session.duration - session.awakeDuration - session.latency).toInt()
            .toDuration(DurationUnit.SECONDS)

        val id = PersonalGoalConfigType.SLEEP_DURATION
        val config = PersonalGoalRepository.configFor(id)
        val progress = personalisationRepository.readTier(id)
        val configTier = config.tiers.get(progress.id)
        // Progress is measured against the same sleep-duration tier that buildSummary uses.
        val progressData = stats.toProgressData(configTier)

        val date = session.adjustedDate
        val dateFormatter = statsTextFormatter.timeFormatter
        val fullDate = dateFormatter.formatFullDate(date)
        // The day part is found inside the full date so it can be styled larger. The `!!` throws
        // if the day formatter returns null.
        val highlightedPart = dateFormatter.dayFormatter.format(date)!!
        val highlightStart = fullDate.indexOf(highlightedPart)
        var trackDate = buildAnnotatedString {
            append(fullDate)
            val colors = AppColors.Default
            // The base style covers the whole string first; the highlight style added after it
            // overrides the day range.
            addStyle(
                TextStyles.body.toSpanStyle().copy(color = colors.secondaryText, fontSize = 16.sp),
                0,
                fullDate.length
            )
            val highlightStyle =
                TextStyles.title.toSpanStyle().copy(color = colors.primaryText, fontSize = 20.sp)
            // If the day text is absent, indexOf gives -1 and the title style covers the whole
            // date instead. For example, a day "12" found at index 8 is styled over the range 8 to
            // 10.
            if (highlightStart > -1) {
                addStyle(highlightStyle, highlightStart, highlightedPart.length + highlightStart)
            } else {
                addStyle(highlightStyle, 0, fullDate.length)
            }
        }
        // With debug info on, the session id and " | " are put in front of the styled date, for
        // example "42 | " followed by the date. Appending the earlier annotated text keeps its
        // styles.
        if (settings.isDebugInfoEnabled()) {
            val dateText = trackDate
            trackDate = buildAnnotatedString {
                append("${session.id} | ")
                append(dateText)
            }
        }

        val bedtimeText = statsTextFormatter.formatDisplayTime(stats.bedtime)
        val wakeTimeText = statsTextFormatter.formatDisplayTime(stats.wakeTime)
        val asleepText = statsTextFormatter.formatDuration(stats.asleepDuration)
        val totalText = statsTextFormatter.formatDuration(stats.totalDuration)
        val timeRange = buildAnnotatedString {
            // Both ends of the range are converted to local date-times using the session's
            // timezone offset before formatting.
            append(statsTextFormatter.formatTime(localDateTimeOf(timezoneOffset, startTime)))
            append(" - ")
            append(statsTextFormatter.formatTime(localDateTimeOf(timezoneOffset, session.endTimestamp())))
        }
        // A NaN or infinite efficiency, or one that roundToIntOrNull rejects, is shown as 0
        // percent.
        val finiteEfficiency = stats.efficiency.takeIf { it.isFinite() }
        val roundedEfficiency: Int? =
            if (finiteEfficiency != null) roundToIntOrNull(finiteEfficiency) else null
        val efficiencyPercent = roundedEfficiency ?: 0
        val ratingText = resources.getString(session.rating.labelRes)

        val trackData =
            SessionTrackData(
                durationText,
                duration,
                progressData,
                trackDate,
                bedtimeText,
                wakeTimeText,
                asleepText,
                totalText,
                timeRange,
                efficiencyPercent,
                ratingText
            )

        val phaseBreakdown = chartState.phaseBreakdown
        // The legend maps each of the four chart phases to the text and value from the chart
        // state's phase breakdown.
        val legend = mapOf(
            PriraLorChartPhase.Awake to PhaseLegendItem(
                PriraLorChartPhase.Awake, phaseBreakdown.awake.text, phaseBreakdown.awake.value
            ),
            PriraLorChartPhase.Rem to PhaseLegendItem(
                PriraLorChartPhase.Rem, phaseBreakdown.rem.text, phaseBreakdown.rem.value
            ),
            PriraLorChartPhase.Core to PhaseLegendItem(
                PriraLorChartPhase.Core, phaseBreakdown.core.text, phaseBreakdown.core.value
            ),
            PriraLorChartPhase.Deep to PhaseLegendItem(
                PriraLorChartPhase.Deep, phaseBreakdown.deep.text, phaseBreakdown.deep.value
            ),
        )

        val icons = buildList {
            // Sessions shorter than two whole hours get the nap icon. The seconds are truncated
            // and toHours truncates too, so 7199 s counts as a nap and 7200 s does not.
            if (Duration.ofSeconds(session.duration.toLong()).toHours() < 2L) {
                add(R.drawable.ic_nap_pillow)
            }
            // Icons are added in a fixed order: nap, excluded, start time, then merged.
            if (session.isExcluded) {
                add(R.drawable.ic_exclude_data)
            }
            val sleepStart = localTimeOf(Double.NaN, startTime)
            val midnight = LocalTime.MIDNIGHT
            val sixAm = midnight.plusHours(6L)
            if (sleepStart == midnight || sleepStart > midnight && sleepStart == sixAm || sleepStart < sixAm) {
                add(R.drawable.ic_after_12)
            }
            if (session.mergeState == MergeSessionState.SESSION_HAS_BEEN_MERGED) {
                add(R.drawable.ic_merge_sessions)
            }
        }

        // The start and end times pin the x axis at fractions 0 and 1, in the session's timezone
        // offset.
        val edgeLabels = listOf(
            ChartLabel(statsTextFormatter.formatTime(localDateTimeOf(timezoneOffset, startTime)), 0.0f),
            ChartLabel(statsTextFormatter.formatTime(localDateTimeOf(timezoneOffset, session.endTimestamp())), 1.0f),
        )
        val xAxis = LabeledAxis(edgeLabels, PaddingValues(horizontal = AppDimens.paddingMedium))
        val axisTicks = chartState.axisLabels
        // Without axis labels in the chart state, the y axis is NoneSegments.EMPTY and no ticks
        // are drawn.
        val yAxis: ChartAxis = if (axisTicks != null) {
            val labels = axisTicks.map { tick ->
                var label = tick.label
                // Hour labels are shown in the 12-hour clock when the 24-hour format is off.
                if (!statsTextFormatter.clockSettings.is24HourFormat()) {
                    // Only labels that parse as integers are reformatted when the 24-hour format
                    // is off. For example, "18" becomes the hour formatter's text for 18:00; other
                    // labels, and null formatter results, leave the label unchanged.
                    val hour = label.toIntOrNull()
                    if (hour != null) {
                        val formatted = statsTextFormatter.dateFormats.hourFormatter.format(LocalTime.of(hour, 0))
                        if (formatted != null) {
                            label = formatted
                        }
                    }
                }
                ChartLabel(label, tick.position)
            }
            LabeledAxis(labels, ChartSegments.defaultPadding)
        } else {
            NoneSegments.EMPTY
        }
        val colors = AppColors.Default
        // The chart background is a three-stop gradient in start, middle and end order from the
        // default colors.
        val background = gradientBrush(
            listOf(colors.gradientStart, colors.gradientMiddle, colors.gradientEnd)
        )
        val chartConfig = ChartConfig(xAxis = xAxis, yAxis = yAxis, background = background)
        val chartData = SleepPhasesChartData(
            chartState.phases,
            legend,
            session.isEstimated,
            statsTextFormatter.formatDuration(session.duration),
            icons,
            chartConfig
        )

        // Trends are loaded for the session's adjusted date, the same date used for the title
        // above.
        val trendsStats = getTrendsStats.loadTrends(session.adjustedDate)

        // Only merged sessions get a note: a string resource formatted with the merge time in
        // short form, shown in the session's offset.
        val mainQuestion: MainQuestion? = when (session.mergeState) {
            MergeSessionState.SESSION_HAS_BEEN_MERGED -> {
                val mergedAt = localTimeOf(session.timezoneOffset, session.mergedAt)
                val message = resources.formatString(2131952699, timeFormatter.formatToShortTime(mergedAt))
                MainQuestion(message)
            }

            else -> null
        }

        val active = trackData
        val chart = chartData
        val trends = trendsStats
        val mergeStateDescription = mainQuestion
        // The progress card is always null in this model.
        val progressCard = null
        return SessionDayStats(active, chart, trends, mergeStateDescription, progressCard)
    }

    private val placeholderItems: List<Pair<Any?, Any?>> by lazy {
        List(7) { null to null }
    }
}
