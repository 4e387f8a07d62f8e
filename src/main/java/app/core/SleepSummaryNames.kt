package app.core

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.TextUnit
import app.chartmodel.CodableChartLabel
import app.date.TimeFormatter
import app.logview.PersonalGoalConfigTier
import app.logview.SleepSessionsStats
import app.sleep.chartrender.toProgressData as progressDataOf
import app.sleep.ui.CircularProgressIndicatorItem
import kotlinx.collections.immutable.PersistentList
import app.database.SleepSession
import app.datetime.DateFormats
import app.resources.ResourceProvider
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.sleep.stats.LegendStats
import app.sleep.stats.PercentTimePair
import app.statistics.ChartLabelsPair
import app.theme3.AppColors
import app.time.format.TimeTextFormatter
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.PremiumSoundsBannerState
import com.dorbenor.app.model.SleepRating
import com.dorbenor.app.ui.model.DisplayTime
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.WeekFields

/*
 * The names under which SleepSummaryUseCase reads a session, the settings, the formatters and the
 * day's chart state: each hands on to the member that holds the value.
 */

internal val SleepSession.duration: Double get() = durationSeconds

internal val SleepSession.startTime: Long get() = referenceDate

internal val SleepSession.timezoneOffset: Double get() = utcOffset

internal val SleepSession.latency: Double get() = asleepTime

internal val SleepSession.id: Long get() = sleepSessionId

internal val SleepSession.rating: SleepRating get() = sleepRating

internal val SleepSession.isExcluded: Boolean get() = excludeFromStats

internal val SleepSession.mergeState: MergeSessionState get() = mergeSessionState

/** The last update of the session, which for a merged session is the merge. */
internal val SleepSession.mergedAt: Long get() = sessionUpdateTime

internal val SleepSession.isEstimated: Boolean get() = isIncomplete

/** The day the session counts for, from its stored year-month-day number (20240115). */
internal val SleepSession.adjustedDate: LocalDate
    get() = LocalDate.of(adjustedYMD / 10000, adjustedYMD % 10000 / 100, adjustedYMD % 100)

internal fun SleepSession.endTimestamp(): Long = endMillis

/** The first day of the week in the user's locale. */
internal fun ResourceProvider.firstDayOfWeek(): DayOfWeek = WeekFields.of(getLocale()).firstDayOfWeek

internal fun ResourceProvider.formatString(resId: Int, vararg args: Any): String = getFormattedString(resId, *args)

internal fun SleepSoundSource.getPremium2SoundsUnlocked2(): Boolean = (this as SettingsStore).premium2SoundsUnlocked

internal val SleepSoundSource.premium2SoundsBannerState: PremiumSoundsBannerState
    get() = (this as SettingsStore).premium2SoundsBannerState

/** The debug overlay's setting also shows the session id before the date. */
internal fun SleepSoundSource.isDebugInfoEnabled(): Boolean = (this as SettingsStore).debugIsOverlayVisible

internal fun TimeTextFormatter.formatDurationWithUnits(seconds: Double, textSpanStyle: SpanStyle): AnnotatedString =
    formatDuration(seconds, textSpanStyle)

internal fun TimeTextFormatter.formatDuration(seconds: Double): AnnotatedString = formatDurationOrDash(seconds)

internal fun TimeTextFormatter.formatDisplayTime(seconds: Double): DisplayTime = toDateTimeModel(seconds)

internal fun TimeTextFormatter.formatTime(dateTime: LocalDateTime): AnnotatedString = formatDateTimeDefault(dateTime)

internal val TimeTextFormatter.timeFormatter: TimeFormatter get() = dateTimeUtils

internal val TimeTextFormatter.clockSettings: ResourceProvider get() = dateTimeUtils.resources

internal val TimeTextFormatter.dateFormats: DateFormats get() = dateTimeUtils

/** Weekday and date, without the year. */
internal fun TimeFormatter.formatFullDate(date: LocalDate): String = formatDate(date)

/** The part of the full date that is drawn larger: the weekday. */
internal val TimeFormatter.dayFormatter: DateTimeFormatter get() = weekday

internal fun TimeFormatter.formatToShortTime(time: LocalTime): String = getTimeFormatter().format(time)

internal val DateFormats.hourFormatter: DateTimeFormatter get() = hour

internal suspend fun SleepChartLabelsBuilder.loadTrends(date: LocalDate): ChartLabelsPair = loadLabels(date)

internal val PhasesChartData.phaseBreakdown: LegendStats get() = legendStats

internal val PhasesChartData.axisLabels: List<CodableChartLabel>? get() = annotations

internal val PhasesChartData.phases get() = phasesCanvasData

/** The core (light) sleep stage of the legend. */
internal val LegendStats.core: PercentTimePair get() = light

internal val PercentTimePair.text: AnnotatedString get() = time

internal val PercentTimePair.value: Int get() = percent

internal val CodableChartLabel.label: String get() = text

/** The colour between the gradient's ends, packed as AppColors packs its colours. */
internal val AppColors.gradientMiddle: Long
    get() = lerp(Color(gradientStart.toULong()), Color(gradientEnd.toULong()), 0.5f).value.toLong()

/** A vertical gradient of colours packed as AppColors packs them. */
internal fun gradientBrush(colors: List<Long>): Brush = brushes.gradientBrush(colors.map { Color(it.toULong()) })

/** A copy in a colour packed as AppColors packs its colours. */
internal fun SpanStyle.copy(color: Long, fontSize: TextUnit): SpanStyle = copy(color = Color(color.toULong()), fontSize = fontSize)

internal fun SleepSessionsStats.toProgressData(tier: PersonalGoalConfigTier): PersistentList<CircularProgressIndicatorItem> =
    progressDataOf(tier)

/** Fell asleep, as seconds of the day. */
internal val SleepSessionsStats.bedtime: Double get() = fellAsleepSecondsOfDay

/** Woke up, as seconds of the day. */
internal val SleepSessionsStats.wakeTime: Double get() = wokeUpSecondsOfDay

/** The time it took to fall asleep (the onset card). */
internal val SleepSessionsStats.asleepDuration: Double get() = onset

/** The time awake during the night (the awake card). */
internal val SleepSessionsStats.totalDuration: Double get() = awakeDuration

/** The rating the person gave the night; NaN while unrated. */
internal val SleepSessionsStats.efficiency: Double get() = sleepRating
