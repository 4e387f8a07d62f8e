package app.core

import android.content.Context
import app.calendar3.MonthData
import app.chart2.CompoundSessionPeriod
import app.chart2.SessionAggregate
import app.chart2.SleepChartModel
import com.dorbenor.app.ui.charts.model.ChartDataType
import container.AppContainer
import app.date.TimeFormatter
import nu.d_2
import nu.e_2
import org.threeten.bp.Month
import org.threeten.bp.temporal.ChronoUnit
import app.prirovel.PersonalGoalRepository
import app.flow.RecordLoader
import app.flow.SleepSessionRepository
import renlefen.RenleFenTrendsMultiDayEntry
import app.ui.SpanLookup
import app.logview.RenleFenTrendViewData
import app.yearsummary.YearData

class YearlyChartDataProvider(
    private val context: Context,
    private val sleepSessionRepository: SleepSessionRepository,
    private val personalisationRepository: PersonalGoalRepository,
    renleFenProxy: RecordLoader,
    private val dateTimeUtils: TimeFormatter
) : SpanLookup(personalisationRepository, renleFenProxy) {
    suspend fun groupSessionsByYear(): List<YearData> {
        // Same-year and same-month sessions must arrive consecutively. A year or month change
        // starts a new YearData or MonthData, so unordered input yields duplicates.
        val sessions = sleepSessionRepository.getLatestSession()
        var currentYear: YearData? = null
        var currentMonth: MonthData? = null
        val res = arrayListOf<YearData>()

        sessions.forEach { session ->
            val dateTime = d_2.v0(session.interval, e_2.z)
            val localDate = dateTime.t
            val yearStart = dateTime.F0(localDate.O0(1), dateTime.u).t

            if (currentYear == null || localDate.t != currentYear!!.startDate.t) {
                currentYear = YearData(
                    firstEverSessionDate = sessions.firstOrNull()?.referenceDate ?: 0,
                    startDate = yearStart,
                    months = arrayOfNulls(12)
                )
                res.add(currentYear!!)
            }
            val monthDateTime = d_2.v0(session.interval, e_2.z)
            val sleepDate = monthDateTime.F0(monthDateTime.t.N0(1), monthDateTime.u).t
            if (currentMonth == null || sleepDate != currentMonth!!.startDate) {
                currentMonth = MonthData(
                    firstEverSessionDate = sessions.firstOrNull()?.referenceDate ?: 0,
                    startDate = sleepDate,
                    lazyLoadedEntries = false
                )
                // Month.of takes 1 to 12 and throws otherwise; ordinal gives index 0 to 11, for
                // example March maps to 2.
                currentYear!!.months[Month.of(sleepDate.u).ordinal] = currentMonth!!
            }

            // Day count from sleepDate to the session, used as the index into days.
            val position = sleepDate.k(dateTime, ChronoUnit.DAYS)

            // A day slot holding a list gets the session appended; an empty slot gets a new
            // one-element list.
            currentMonth!!.days[position.toInt()]
                ?.add(session)
                ?: run {
                    currentMonth!!.days[position.toInt()] = arrayListOf(session)
                }
        }

        return res
    }

    suspend fun buildYearChart(
        it: YearData, chartType: ChartDataType
    ): RenleFenTrendViewData {
        // Every non-null month received a session when it was created, so first() finds a filled
        // day.
        val entriesSpan = CompoundSessionPeriod(it.firstEverSessionDate, it.startDate,
                it.months.filterNotNull().map { SessionAggregate(sleepSessions = it.days.filterNotNull().first()) })
        // One entry per day slot across all created months: the first session of that day, or null
        // for an empty day.
        val s = it.months.flatMap {
            it?.days?.map { it?.firstOrNull() } ?: listOf()
        }
        // dataPoints counts every day slot, empty ones included.
        val length = s.size
        val lea = s
        val trendsData = levelsFor(lea.toTypedArray(), chartType) as RenleFenTrendsMultiDayEntry
        val chart = getChartData(entriesSpan, chartType)

        return RenleFenTrendViewData(
            chart = chart,
            dataPoints = length,
            chartDataType = chartType,
            spanValue = trendsData
        )
    }

    fun getChartData(it: CompoundSessionPeriod, chartDataType: ChartDataType): SleepChartModel =
        AppContainer.getOrCreate(chartDataType.name,
            YearResultViewFactory(this, it, chartDataType, true, 1)) as SleepChartModel
}
