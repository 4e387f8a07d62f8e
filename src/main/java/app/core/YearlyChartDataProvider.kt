/*
 * Arranges sleep sessions into calendar years, months and days, and turns one year of that grid
 * into chart and trend data. groupSessionsByYear walks the list from getLatestSession once. It
 * opens a new YearData when the year changes and a new MonthData when the month changes, so it
 * relies on that list arriving in date order. buildYearChart feeds one YearData to getChartData as
 * per-month session aggregates and to levelsFor, from SpanLookup, as one session per day.
 */
package app.core

import android.content.Context
import app.calendar3.MonthData
import app.chart2.CompoundSessionPeriod
import app.chart2.SessionAggregate
import app.chart2.SleepChartModel
import com.dorbenor.app.ui.charts.model.ChartDataType
import app.cache.getOrCreate
import app.date.TimeFormatter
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
    @JvmField val context: Context,
    private val sleepSessionRepository: SleepSessionRepository,
    @JvmField val personalisationRepository: PersonalGoalRepository,
    renleFenProxy: RecordLoader,
    @JvmField val dateTimeUtils: TimeFormatter
) : SpanLookup(personalisationRepository, renleFenProxy) {
    suspend fun groupSessionsByYear(): List<YearData> {
        val sessions = sleepSessionRepository.getLatestSession()
        // currentYear and currentMonth hold the buckets the previous session went into; a session
        // only opens a new bucket when its date differs from them.
        var currentYear: YearData? = null
        var currentMonth: MonthData? = null
        val res = arrayListOf<YearData>()

        sessions.forEach { session ->
            val dateTime = session.interval.atStartOfDay()
            val localDate = dateTime.toLocalDate()
            val yearStart = localDate.withDayOfYear(1)

            // Years are compared by number only, so input that returns to an earlier year starts a
            // second YearData for it instead of reusing the first.
            if (currentYear == null || localDate.year != currentYear!!.startDate.year) {
                // Inside the loop the list is non-empty, so this is always the first listed
                // session's referenceDate and the 0 fallback is not reached.
                currentYear = YearData(
                    firstEverSessionDate = sessions.firstOrNull()?.referenceDate ?: 0,
                    startDate = yearStart,
                    months = arrayOfNulls(12)
                )
                res.add(currentYear!!)
            }
            val monthDateTime = session.interval.atStartOfDay()
            val sleepDate = monthDateTime.toLocalDate().withDayOfMonth(1)
            if (currentMonth == null || sleepDate != currentMonth!!.startDate) {
                currentMonth = MonthData(
                    firstEverSessionDate = sessions.firstOrNull()?.referenceDate ?: 0,
                    startDate = sleepDate,
                    gapBefore = false
                )
                // Month ordinal is zero-based, so a March session fills slot 2 of the twelve; a
                // later MonthData for the same month replaces that slot.
                currentYear!!.months[Month.of(sleepDate.monthValue).ordinal] = currentMonth!!
            }

            // Day offset within the month: a session on March 14 gives 13 days from March 1, which
            // indexes the month's days.
            val position = sleepDate.until(dateTime, ChronoUnit.DAYS)

            // Sessions on the same day share one list, appended in input order; the first session
            // of a day creates it.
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
        // Each month's aggregate holds the sessions of all its non-null days.
        val entriesSpan = CompoundSessionPeriod(it.firstEverSessionDate, it.startDate,
                it.months.filterNotNull().mapTo(ArrayList()) { SessionAggregate(sessions = it.days.filterNotNull().flatten()) })
        // One entry per day slot of each present month, holding that day's first session or null
        // for an empty day; null months add nothing.
        val s = it.months.flatMap {
            it?.days?.map { it?.firstOrNull() } ?: listOf()
        }
        val length = s.size
        val lea = s
        // The as cast throws ClassCastException if levelsFor returns another kind of entry.
        val trendsData = levelsFor(lea.toTypedArray(), chartType) as RenleFenTrendsMultiDayEntry
        val chart = getChartData(entriesSpan, chartType)

        return RenleFenTrendViewData(
            chartData = chart,
            totalSessionCount = length,
            sleepTrendsDataType = chartType,
            trendsData = trendsData
        )
    }

    /**
     * The cache key is only the chart type's name; the period reaches getOrCreate solely through
     * the factory.
     */
    fun getChartData(it: CompoundSessionPeriod, chartDataType: ChartDataType): SleepChartModel =
        getOrCreate(chartDataType.name,
            ResultViewFactory(this, it, chartDataType, true, 1)) as SleepChartModel
}
