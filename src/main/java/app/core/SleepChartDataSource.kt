/*
 * Turns stored sleep sessions into the week-by-week data of a sleep log. groupSessionsByWeek reads
 * the session list once, attaches chart data to each session and splits the list into SleepWeek
 * objects. Each week's eight-slot days array keeps the previous week's last day in slot 0 and this
 * week's days in slots 1 to 7. loadChart and loadSessionChart take such a week and build its view
 * data: the first builds charts for several data types plus one chosen session per day, and the
 * second builds a single data type. Every chart is requested through getOrCreate under the name of
 * its data type.
 */
package app.core

import android.content.Context
import app.cache.getOrCreate
import app.chart2.SingleSessionPeriod
import app.chart2.SleepChartModel
import app.chart2.SleepSessionItem as SleepSessionChart
import app.database.SleepSession
import app.date.TimeFormatter as DateTimeUtils
import app.flow.RecordLoader as RenleFenProxy
import app.flow.SleepSessionMapper
import app.flow.SleepSessionRepository
import app.logview.LogWeekViewData2
import app.logview.RenleFenTrendViewData
import app.prirovel.PersonalGoalRepository as PersonalisationRepository
import app.calendar2.LocalDateCache as SelectedSessionStore
import app.ui.SpanLookup as RenleFenTrendsViewDataSourceBase
import la.ChartUtils.toLocalDate as dateFromEpoch
import stats.toSpan as toChartList
import app.util4.mapToSet
import com.dorbenor.app.ui.charts.model.ChartDataType
import java.util.Locale
import kotlinx.coroutines.flow.first
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.WeekFields
import sleep.week.SleepWeek
import time.Clock2 as ClockProvider

/**
 * Passes personalisationRepository and renleFenProxy on to its base class.
 */
class SleepChartDataSource(
    @JvmField val context: Context,
    val sleepSessionRepository: SleepSessionRepository,
    val chartDataProxy: SleepSessionMapper,
    val selectedSessionStore: SelectedSessionStore,
    @JvmField val personalisationRepository: PersonalisationRepository,
    @JvmField val dateTimeUtils: DateTimeUtils,
    renleFenProxy: RenleFenProxy,
) : RenleFenTrendsViewDataSourceBase(personalisationRepository, renleFenProxy) {

    /**
     * Builds the full week view. For each day slot it picks the session stored as selected for
     * that date, fills the gap and phase data of weekChartSessions from the mapper, and pairs the
     * week with one chart per data type.
     */
    suspend fun loadChart(
        week: SleepWeek,
        weekChartSessions: List<SleepSessionChart>,
    ): LogWeekViewData2 {

        // index of the selected session for each day of the week
        val reloadFrom = week.days.map {
            // A slot that is null or empty, or whose first session has referenceDate 0, gets index
            // 0, so its first session is picked.
            val timestamp = it?.firstOrNull()?.referenceDate ?: 0L
            if(timestamp != 0L) {
                val date = dateFromEpoch(Double.NaN, timestamp)
                // The stored value is used as an index into that day's sessions; for example, 1
                // picks the second session of the day.
                selectedSessionStore.getCountForDate(date)
            }
            else
                0
        }


        val selectedSessions: MutableList<SleepSession> = mutableListOf()
        week.days.forEachIndexed { index, sessions ->
            if(sessions != null) {
                // An index past the end of the day's list yields null, so that day adds nothing
                // and selectedSessions can hold fewer entries than there are filled slots. Slot 0,
                // the carried-over day, is included too.
                val singleSession = sessions.getOrNull(reloadFrom.getOrNull(index) ?: 0)
                if(singleSession != null)
                    selectedSessions.add(singleSession)
            }
        }


        val ids = weekChartSessions.map { session -> session.timestamp }
        // The mapper is only asked when there are timestamps; with none, the chart sessions keep
        // their gap data unchanged.
        val chartSessions = if(ids.isNotEmpty()) chartDataProxy.indexSessionsById(ids) else null
        if(chartSessions != null)
            weekChartSessions.forEach {
                // A timestamp with no entry in the map sets both fields to null, overwriting any
                // earlier values.
                it.sessionGaps = chartSessions[it.timestamp]?.microAwakenings
                it.periodGaps = chartSessions[it.timestamp]?.phases
            }


        // weekChartSessions was changed in place above, so the period carries the gap and phase
        // data just set.
        val weekPeriod = SingleSessionPeriod(week.timestamp, week.startDate, weekChartSessions)

        val summary = ChartDataType.TIME_IN_BED
        // The summary chart is created with compact false, while the per-type charts below go
        // through chartFor with compact true.
        return LogWeekViewData2(
            week,
            getOrCreate(summary.name) { createChart(weekPeriod, summary, false) } as SleepChartModel,
            selectedSessions.toChartList(),
            chartFor(weekPeriod, summary),
            chartFor(weekPeriod, ChartDataType.ONSET),
            chartFor(weekPeriod, ChartDataType.AWAKE_DURATION),
            chartFor(weekPeriod, ChartDataType.WAKE_UP_TIME),
            chartFor(weekPeriod, ChartDataType.ASLEEP_TIME),
            chartFor(weekPeriod, ChartDataType.SLEEP_RATING),

        )

    }

    /**
     * Groups all stored sessions into SleepWeek objects in the order the repository returns them.
     * A new week starts whenever a session's week start differs from the current week's, so
     * sessions of one week form a single SleepWeek only when they arrive consecutively.
     */
    suspend fun groupSessionsByWeek(): List<SleepWeek> {

        // Takes only the first emission of the flow, so later changes are not seen by this call.
        val sessions = sleepSessionRepository.getSessions().first()


        return if(sessions.isEmpty()) mutableListOf()
        else {

            val ids = sessions.mapToSet { it.referenceDate }
            val chartSessions = chartDataProxy.indexSessionsById(ids)
            // Each session gets a list of at most one chart item; sessions missing from the map
            // get an empty list.
            sessions.forEach { it.chartDataList = listOfNotNull(chartSessions[it.referenceDate]) }


            val weeks = mutableListOf<SleepWeek>()


            // Every week built below gets this same timestamp, the referenceDate of the first
            // session.
            val firstDayMillis = sessions.firstOrNull()?.referenceDate ?: 0L
            // The day-of-week field follows the default locale, so whether weeks start on, say,
            // Monday or Sunday depends on the device settings.
            val locale = WeekFields.of(Locale.getDefault()).dayOfWeek()
            val dateNow = ClockProvider.today()



            var currentWeek: SleepWeek? = null
            var startWeekDate: LocalDate?

            for (day in sessions) {

               val sessionDate = day.interval.atStartOfDay()
               // first day of the week the session belongs to
               startWeekDate = sessionDate.with(locale, 1L).toLocalDate()
               if (currentWeek == null || startWeekDate != currentWeek?.startDate) {

                   var lastDay: MutableList<SleepSession>? = null
                   var isLastDayTruncated = false

                   // Before a week is left behind, each of its days with more than one session is
                   // sorted by referenceDate.
                   if (currentWeek != null) {
                       for (i in currentWeek.days.indices) {
                           val session = currentWeek.days[i]
                           if (session != null && session.size > 1)
                               session.sortWith(compareBy<SleepSession> { it.referenceDate })
                       }

                       // the last slot of the previous week is carried over to slot 0 of the new one
                       lastDay = currentWeek.days[7]


                       // A gap of more than seven days between the two week starts marks the
                       // previous week as filled and the new one as truncated. For example, starts
                       // fourteen days apart give 14 > 7. The previous week's last day is then no
                       // day before this one, so nothing is carried over.
                       if(currentWeek.startDate.until(startWeekDate, ChronoUnit.DAYS) > 7) {
                           currentWeek.isFilled = true
                           isLastDayTruncated = true
                           lastDay = null
                       }
                   }

                   // slot 0 holds the carried-over day, slots 1 to 7 the days of this week
                   val days =  arrayOfNulls<MutableList<SleepSession>>(8)

                   // isFuture takes isLastDayTruncated, so it is true exactly when this week
                   // follows a gap of more than seven days.
                   currentWeek = SleepWeek(
                       timestamp = firstDayMillis,
                       startDate = startWeekDate!!,
                       days = days,
                       isSelected = false,
                       isFuture = isLastDayTruncated,
                       isFilled = false,
                   )


                   // The list is the previous week's slot 7 itself, not a copy, so a change to one
                   // shows in the other.
                   days[0] = lastDay //could be null, then there is no carried-over day for this week
                   weeks.add(currentWeek)
               }


               // Slots run 1 to 7 from the week start. For example, a session on Wednesday in a
               // week starting Monday is two days after the start, which gives slot 3.
               val dayIndex = startWeekDate.until(sessionDate, ChronoUnit.DAYS).toInt() + 1

               // The first session of a day creates that slot's list; later sessions of the same
               // day are appended in repository order.
               if(currentWeek.days[dayIndex] == null) {
                   val appendHere = mutableListOf<SleepSession>()
                   currentWeek.days[dayIndex] = appendHere
                   appendHere.add(day) }
               else currentWeek.days[dayIndex]?.add(day)

           }

           // the last week is selected when it contains today
           val selectedWeek = weeks.lastOrNull()
           if(selectedWeek != null) {
               val begin = selectedWeek.startDate
               val end = begin.plusDays(7)

               // The range is half-open: today counts from the start date up to, but not
               // including, the start plus seven days. For example, a week starting on the 3rd
               // covers the 3rd to the 9th.
               selectedWeek.isSelected = !dateNow.isBefore(begin) && dateNow.isBefore(end)
           }
           return weeks
        }
    }


    /**
     * Builds the view data for one data type of a week: the levels from the first session of each
     * day, the number of filled slots, and the chart for chartDataList.
     */
    suspend fun loadSessionChart(
        week: SleepWeek,
        chartDataType: ChartDataType,
        chartDataList: List<SleepSessionChart>
    ): RenleFenTrendViewData {

        // Slot 0 is dropped so only this week's own days are used, which gives seven entries for
        // the eight-slot arrays built above, with null for days without sessions.
        val oldSessions = week.days.drop(1).map { it?.firstOrNull() }.toTypedArray()
        val fullState = levelsFor(oldSessions, chartDataType)

        // This count includes slot 0, so a week with a carried-over day can count up to eight.
        val daysCount = week.days.filterNotNull().size

        // Unlike in loadChart, the chart sessions here are used as given, without gap or phase
        // data being filled in.
        val weekPeriod = SingleSessionPeriod(week.timestamp, week.startDate, chartDataList)
        return RenleFenTrendViewData(
            chartFor(weekPeriod, chartDataType),

            daysCount,
            chartDataType, fullState)
    }



    /** The chart of [chartDataType] for [sessionPeriod], as ResultViewFactory's week kind builds it. */
    private fun createChart(sessionPeriod: SingleSessionPeriod, chartDataType: ChartDataType, compact: Boolean): SleepChartModel =
        ResultViewFactory(this, sessionPeriod, chartDataType, compact, 0).invoke() as SleepChartModel

    // chart models are cached by the name of their data type
    private fun chartFor(sessionPeriod: SingleSessionPeriod, chartDataType: ChartDataType, ): SleepChartModel =
        getOrCreate(chartDataType.name) { createChart(sessionPeriod, chartDataType, true) } as SleepChartModel
}
