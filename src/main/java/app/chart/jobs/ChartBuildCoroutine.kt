/*
 * Builds the data models behind the sleep log charts, with the variant choosing the shape: variant
 * 1 turns a YearData into a LogYearChartData, and variant 2 turns a MonthData into a
 * LogMonthViewData2. For both variants, first must be a ChartCachingRepository and second the
 * matching year or month data, or the casts throw ClassCastException. Each path first builds a
 * session period from the data, then asks one repository use case for six charts over that same
 * period. Any other variant throws IllegalArgumentException.
 */
package app.chart.jobs

import com.dorbenor.app.ui.charts.model.ChartDataType
import app.charts.ChartCachingRepository
import app.yearsummary.YearData
import app.calendar3.MonthData
import app.logview.LogMonthViewData2
import app.logview.LogYearChartData
import app.chart2.CompoundSessionPeriod
import app.chart2.SingleSessionPeriod
import app.chart2.SessionAggregate
import app.chart2.SleepSessionItem
import app.chart2.SleepChartModel
import app.core.ResultViewFactory
import app.cache.getOrCreate
import la.ChartUtils
import stats.toSpan

class ChartBuildCoroutine(
    private val first: Any,
    private val second: Any,
    private val variant: Int,
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        when (variant) {

            // In the year path, null months and null days are dropped before any use.
            1 -> {
                val chartCachingRepository = first as ChartCachingRepository
                val repository_2 = chartCachingRepository.dataForLogYearUseCase
                val yearData = second as YearData
                val months_ = yearData.months.filterNotNull()
                // Takes the first session of every non-null day, in month order, as input for the
                // day/hour grid; an empty day would make first() throw NoSuchElementException.
                val mapped = months_.flatMap { month -> month.days.filterNotNull().map { it.first() } }
                // Each month's aggregate holds the sessions of all its non-null days.
                val sessionPeriod = CompoundSessionPeriod(
                    yearData.firstEverSessionDate,
                    yearData.startDate,
                    months_.mapTo(ArrayList()) { month -> SessionAggregate(month.days.filterNotNull().flatMap { it.toList() }) },
                )
                val dataType_2 = ChartDataType.TIME_IN_BED
                // The value comes from getOrCreate under the key "TIME_IN_BED", with a
                // ResultViewFactory passed in; it must be a SleepChartModel or the cast throws.
                val log_data = getOrCreate(
                    dataType_2.name,
                    ResultViewFactory(repository_2, sessionPeriod, dataType_2, false, 1)
                ) as SleepChartModel
                val dayHourGrid = mapped.toSpan()
                // All six charts use the same sessionPeriod, so they cover the same months;
                // LogYearChartData takes them by position, so this order must match its
                // parameters.
                val chart1 = repository_2.getChartData(sessionPeriod, dataType_2)
                val chart2 = repository_2.getChartData(sessionPeriod, ChartDataType.ONSET)
                val chart3 = repository_2.getChartData(sessionPeriod, ChartDataType.AWAKE_DURATION)
                val chart4 = repository_2.getChartData(sessionPeriod, ChartDataType.WAKE_UP_TIME)
                val chart5 = repository_2.getChartData(sessionPeriod, ChartDataType.ASLEEP_TIME)
                val chart6 = repository_2.getChartData(sessionPeriod, ChartDataType.SLEEP_RATING)

                val yearModel = LogYearChartData(
                    yearData,
                    log_data,
                    dayHourGrid,
                    chart1,
                    chart2,
                    chart3,
                    chart4,
                    chart5,
                    chart6,
                )
                return yearModel
            }

            // In the month path, buildDayEntries with SLEEP_RATING gives, for each day, the index
            // of its selected session.
            2 -> {
                val chartCachingRepository = first as ChartCachingRepository
                val repository_month = chartCachingRepository.dataForLogMonthUseCase
                val monthData = second as MonthData
                val dataType_month = ChartDataType.SLEEP_RATING
                val results_3 = repository_month.buildDayEntries(monthData, dataType_month)
                // If two entries share a localDate, associate keeps the last one.
                val mapped3 = results_3.associate { it.localDate to it.selectedSessionIndex }
                val days = monthData.days.filterNotNull()
                val sessionPeriod_month = SingleSessionPeriod(
                    monthData.firstEverSessionDate,
                    monthData.startDate,
                    days.map {
                        // Finds the day's selected index by the date of its first session's
                        // referenceDate; a date with no entry gives null, so the first session is
                        // used.
                        val index = mapped3[ChartUtils.toLocalDate(Double.NaN, it.first().referenceDate)]
                        // An index that is not below the day's session count throws
                        // IndexOutOfBoundsException.
                        val selectedSession = it[index ?: 0]
                        // Keeps the chosen session with the day's session count; a day with 3
                        // sessions and index 2 gives its third session and 3.
                        SleepSessionItem(selectedSession, it.size)
                    })

                // These six charts must stay in the order of LogMonthViewData2's parameters.
                val chart1_month =
                    repository_month.chartFor(sessionPeriod_month, ChartDataType.TIME_IN_BED)
                val chart2_month =
                    repository_month.chartFor(sessionPeriod_month, ChartDataType.ONSET)
                val chart3_month =
                    repository_month.chartFor(sessionPeriod_month, ChartDataType.AWAKE_DURATION)
                val chart4_month =
                    repository_month.chartFor(sessionPeriod_month, ChartDataType.WAKE_UP_TIME)
                val chart5_month =
                    repository_month.chartFor(sessionPeriod_month, ChartDataType.ASLEEP_TIME)
                val chart6_month =
                    repository_month.chartFor(sessionPeriod_month, ChartDataType.SLEEP_RATING)

                val monthModel = LogMonthViewData2(
                    monthData,
                    chart1_month,
                    chart2_month,
                    chart3_month,
                    chart4_month,
                    chart5_month,
                    chart6_month,
                )
                return monthModel
            }

            // Variants 0 and 3 are kept out of the build (ChartBuildCoroutineUnused.kt).
            else -> throw IllegalArgumentException("Unknown variant: $variant")
        }
    }
}
