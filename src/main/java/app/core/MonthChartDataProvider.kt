/*
 * Splits the stored sleep sessions into calendar months and turns one month into calendar day
 * cells and a chart. groupSessionsByMonth fills each MonthData's days array by day of month. Index
 * 0 holds the sessions of the previous month's last day. buildChartData reads that array twice:
 * buildDayEntries uses it for the level of each grid cell, and the chart uses the session picked
 * for each day. The per-day choice of session comes from the date-keyed index cache in
 * selectedSessionStore.
 */
package app.core

import android.content.Context
import app.calendar2.LocalDateCache
import app.calendar3.ChartTimeValue
import app.calendar3.DayEntry
import app.calendar3.MonthData
import app.chart2.SessionStats
import app.chart2.SingleSessionPeriod
import app.chart2.SleepChartModel
import app.chart2.SleepSessionItem
import app.chart2.ValueTextFormatter
import app.cache.getOrCreate
import app.database.SleepSession
import app.date.TimeFormatter
import app.flow.RecordLoader
import app.flow.SleepSessionRepository
import app.logview.RenleFenTrendViewData
import app.prirovel.PersonalGoalRepository
import app.ui.SpanLookup
import app.util4.medianOrNaN
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.charts.model.ResultPeriod
import com.dorbenor.app.ui.log.month.data.DayEntryLevel
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.WeekFields
import la.ChartUtils
import java.util.Locale

/**
 * The grading helpers levelFor and levelsFor used below come from the SpanLookup base, which is
 * built from the same goal repository and record loader.
 */
class MonthChartDataProvider (
    private val context: Context,
    private val sleepSessionRepository: SleepSessionRepository,
    private val selectedSessionStore: LocalDateCache,
    private val personalisationRepository: PersonalGoalRepository,
    private val dateTimeUtils: TimeFormatter,
    renleFenProxy: RecordLoader,
) : SpanLookup(personalisationRepository, renleFenProxy) {

    /**
     * Expects sessions in date order. A month starts a new MonthData only when its first day
     * differs from the current one, so out-of-order input would produce the same month more than
     * once.
     */
    suspend fun groupSessionsByMonth(): ArrayList<MonthData> {
        val sessions = sleepSessionRepository.getLatestSession()
        val result = ArrayList<MonthData>()
        var currentMonth: MonthData? = null
        // Sessions of the last day of the previous month, copied into day 0 of the next month
        var carriedLastDay: List<SleepSession>? = null

        for (session in sessions) {
            val dt = session.interval.atStartOfDay()
            val month = dt.withDayOfMonth(1).toLocalDate()

            if (currentMonth == null || month != currentMonth.startDate) {
                var gapBefore = false
                if (currentMonth != null) {
                    val prevMonth = currentMonth.startDate
                    val prevDays = currentMonth.days
                    for (dayList in prevDays) {
                        if (dayList != null && dayList.size > 1) {
                            // Multi-session day lists are sorted only when their month closes.
                            // This must happen before the last day is copied on the next line, so
                            // the carried copy keeps the sorted order.
                            dayList.sortWith(ComparatorByKey(0))
                        }
                    }
                    carriedLastDay = prevDays[prevMonth.lengthOfMonth()]
                    // For example, January to March gives 2, so both months are marked as
                    // bordering a gap. January to February gives 1 and marks nothing.
                    if (prevMonth.until(month, ChronoUnit.MONTHS) > 1L) {
                        currentMonth.gapAfter = true
                        gapBefore = true
                    }
                }
                // Every month gets the first session's referenceDate as its first-ever date,
                // whichever month it is.
                currentMonth = MonthData(
                    sessions.firstOrNull()?.referenceDate ?: 0L,
                    month,
                    gapBefore
                )
                // The list is copied, so later changes to the new month's day 0 do not touch the
                // earlier month's last day.
                currentMonth.days[0] = carriedLastDay?.toMutableList()
                result.add(currentMonth)
            }

            val monthDays = currentMonth.days
            // The day of month is used as the index. For example, a session on the 15th is 14 days
            // after the 1st, so it goes into days[15].
            val dayNum = month.until(dt, ChronoUnit.DAYS).toInt() + 1
            val dayList = monthDays[dayNum] ?: mutableListOf<SleepSession>().also {
                monthDays[dayNum] = it
            }
            dayList.add(session)
        }

        // The last day may hold a session that ends in the next month
        if (currentMonth != null) {
            val lastMonth = currentMonth.startDate
            val lastMonthDays = currentMonth.days
            for (dayList in lastMonthDays) {
                if (dayList != null && dayList.size > 1) {
                    // The closing month is sorted with key 1, while earlier months use key 0. As a
                    // result, firstOrNull below takes the first session under key-1 order.
                    dayList.sortWith(ComparatorByKey(1))
                }
            }
            val lastDay = lastMonthDays[lastMonth.lengthOfMonth()]
            if (lastDay != null) {
                val earliestSession = lastDay.firstOrNull()
                if (earliestSession != null) {
                    // End time in epoch milliseconds: referenceDate plus durationSeconds times
                    // 1000.
                    val sessionEnd = ChartUtils.toLocalDate(
                        Double.NaN,
                        earliestSession.durationSeconds.toLong() * 1000 + earliestSession.referenceDate
                    )
                    // An extra MonthData is added only when that first session ends in another
                    // month. Its startDate is the end date itself, not the first of a month.
                    if (sessionEnd.month != lastMonth.month) {
                        val nextMonthDays = arrayOfNulls<MutableList<SleepSession>>(32)
                        val nextMonth = MonthData(
                            sessions.firstOrNull()?.referenceDate ?: 0L,
                            sessionEnd,
                            false,
                            false,
                            nextMonthDays
                        )
                        nextMonthDays[0] = lastDay
                        result.add(nextMonth)
                    }
                }
            }
        }

        return result
    }

    /**
     * Returns whole weeks of cells. The grid starts at the locale's first weekday on or before the
     * 1st and runs into the next month until the week is complete.
     */
    fun buildDayEntries(
        monthData: MonthData,
        chartType: ChartDataType
    ): ArrayList<DayEntry> {
        val personalGoalConfig = personalisationRepository.configFor(chartType.personalGoalConfigType)
        val personalisationTier = personalisationRepository.readTier(chartType.personalGoalConfigType)
        val selectedsIconsDefault = personalGoalConfig.tiers[personalisationTier.key]

        val days = ArrayList<DayEntry>()
        val periodStartSessionDate = monthData.startDate
        // Flatten all non-null days in the month
        val flatSessions = monthData.days.filterNotNull()

        val sessionsDailyWithStats = ArrayList<SessionStats>(flatSessions.size)
        // Carried day 0 is included too. Each day contributes one stats item: the cached session
        // index for its first session's date, falling back to the first session when there is no
        // entry or the index is out of range.
        for (daySessions in flatSessions) {
            val defaultSession = daySessions.first()
            val sessionDate = ChartUtils.toLocalDate(Double.NaN, defaultSession.referenceDate)
            val iconIdx = selectedSessionStore.cacheByDate[sessionDate]
            val selectedSession = daySessions.getOrNull(iconIdx ?: 0) ?: daySessions.first()
            sessionsDailyWithStats.add(SleepSessionItem(selectedSession, daySessions.size))
        }

        var date = periodStartSessionDate.withDayOfMonth(1)
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

        // Go back to the first day of the week
        if (date.dayOfWeek != firstDayOfWeek) {
            val firstDayInt = firstDayOfWeek.ordinal
            // For example, with Monday (ordinal 0) as week start and a Wednesday 1st (ordinal 2):
            // 7 − 0 + 2 = 9, and 9 % 7 = 2 days back. With Sunday (ordinal 6) as week start: 7 − 6
            // + 2 = 3 days back.
            val targetInt = 7 - firstDayInt + date.dayOfWeek.ordinal
            date = date.minusDays((targetInt % 7).toLong())
        }

        val formatter = chartType.valueSpec(ResultPeriod.MONTH, true)
        val medium = if (formatter is ValueTextFormatter) {
            // The median is only computed for ValueTextFormatter; other formatters get 0.0.
            // A month without sessions has no median; its days then take no level.
            sessionsDailyWithStats.mapTo(ArrayList()) { formatter.valueHandler(it).toDouble() }.medianOrNaN()
        } else 0.0

        // Fill whole weeks until the month is over
        while (!((date.year * 1000 + date.month.value) > (periodStartSessionDate.year * 1000 + periodStartSessionDate.month.value)
                    && days.size % 7 == 0)
        ) {
            // Cells with no cache entry get session index 0.
            val index = selectedSessionStore.cacheByDate[date] ?: 0
            var dayEntryType: DayEntryLevel? = null
            var sessionCount = 0

            // Every stats item is checked for each cell. If several match the date, the last one
            // sets the level and count. Cells with no match keep a null level and a count of 0.
            sessionsDailyWithStats.forEach { daySession ->
                val sessionDate = when (chartType) {
                    ChartDataType.WAKE_UP_TIME -> ChartUtils.toLocalDate(Double.NaN, daySession.createdAt)
                    else -> daySession.timeline
                }
                if (date == sessionDate) {
                    dayEntryType = levelFor(daySession, medium, formatter, chartType, personalGoalConfig, selectedsIconsDefault)
                    sessionCount = daySession.cycleCount
                }
            }
            days.add(DayEntry(date, dayEntryType, sessionCount, index))
            date = date.plusDays(1L)
        }
        return days
    }

    /**
     * Build the chart and the day entries for the given MonthData and chart type.
     */
    suspend fun buildChartData(
        chartInputHandler: MonthData,
        selectedOverview: ChartDataType
    ): RenleFenTrendViewData {
        val days = buildDayEntries(chartInputHandler, selectedOverview)
        // drop(1) leaves out the carried day 0, so levels are computed from the month's own days
        // 1..31 only.
        val levels = levelsFor(chartInputHandler.days.drop(1).map { it?.firstOrNull() }.toTypedArray(), selectedOverview)
        val startTimes = ArrayList<ChartTimeValue>()
        for (dayList in chartInputHandler.days) {
            val firstSession = dayList?.firstOrNull() ?: continue
            val dt = firstSession.referenceDate
            val date = ChartUtils.toLocalDate(Double.NaN, dt).dayOfMonth
            val time = ChartUtils.dateTimeOf(Double.NaN, dt).plusSeconds(firstSession.asleepTime.toLong()).toLocalTime()
            startTimes.add(ChartTimeValue(date, time))
        }
        // This uses the indexes stored in the cells. Days outside the displayed grid find no key
        // and fall back to index 0.
        val indexesByDate = days.map { it.localDate to it.selectedSessionIndex }.toMap()
        val nonEmptyDays = chartInputHandler.days.filterNotNull()
        val sessionsForChart = ArrayList<SessionStats>(nonEmptyDays.size)
        for (daySessions in nonEmptyDays) {
            val iconIdx = indexesByDate[ChartUtils.toLocalDate(Double.NaN, daySessions.first().referenceDate)]
            val selectedSession = daySessions.getOrNull(iconIdx ?: 0) ?: daySessions.first()
            sessionsForChart.add(SleepSessionItem(selectedSession, daySessions.size))
        }
        val input = SingleSessionPeriod(
            chartInputHandler.firstEverSessionDate,
            chartInputHandler.startDate,
            sessionsForChart
        )
        return RenleFenTrendViewData(
            chartFor(this, input, selectedOverview),
            days.size,
            selectedOverview,
            levels,
        )
    }


    /** The chart of [selectedOverview] for [period], built by the companion's chartFor. */
    fun chartFor(period: SingleSessionPeriod, selectedOverview: ChartDataType): SleepChartModel =
        chartFor(this, period, selectedOverview)

    companion object {
        @JvmStatic
        fun chartFor(
            self: MonthChartDataProvider,
            period: SingleSessionPeriod,
            selectedOverview: ChartDataType
        ): SleepChartModel {
            // The model is built only if getOrCreate runs the lambda. The key is the chart type's
            // name alone, so period is not part of it.
            return getOrCreate(selectedOverview.name) {
                SleepChartModel(self.context, period, selectedOverview, ResultPeriod.MONTH, true, self.dateTimeUtils, self.personalisationRepository, period.sessionId)
            }
        }
    }
}
