/*
 * Serves the year, month and week log screens from a set of ResettableCache objects, one per
 * period (and per period and chart type for calendars and trends), each made on first request and
 * kept in a map. Each getter looks up or creates its cache, then calls getOrLoad with a loader
 * block that carries this repository and the keys. The block's last argument picks which dataset
 * it computes. Each cache is made through createResource, so resetCache can find it and empty
 * every cache whose token set holds the given target.
 */
package app.charts

import android.os.SystemClock
import app.charts.ChartTrendsLoader
import app.cache.reset.AlwaysResetPredicate
import app.cache.reset.CacheTarget
import app.cache.reset.ResettableCache
import app.calendar2.LocalDateCache
import app.calendar3.DayEntry
import app.calendar3.MonthData
import app.chart.jobs.ChartBuildCoroutine
import app.coroutines.DataStoreUpdateLambda
import app.logging.AppLogger
import app.logview.LogMonthViewData
import app.logview.LogMonthViewData2
import app.logview.LogWeekViewData
import app.logview.LogWeekViewData2
import app.logview.LogYearChartData
import app.logview.LogYearViewData
import app.logview.RenleFenTrendViewData
import app.core.LogDayDataUseCase
import app.core.MonthChartDataProvider
import app.core.SleepChartDataSource
import app.core.SleepChartLabelsBuilder
import app.core.StatsLoader
import app.core.YearlyChartDataProvider
import app.database.SleepSession
import app.util3.AppHelpers
import app.util4.formatDate
import app.week.LogWeekData
import app.yearsummary.YearData
import com.dorbenor.app.ui.charts.model.ChartDataType
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class ChartCachingRepository(
    val dataForLogYearUseCase: YearlyChartDataProvider,
    val dataForLogMonthUseCase: MonthChartDataProvider,
    val dataForLogWeekUseCase: SleepChartDataSource,
    dataForLogDayUseCase: LogDayDataUseCase,
    getTrendsStatsUseCase: SleepChartLabelsBuilder,
    val getGridStatsUseCase: StatsLoader,
    @JvmField val selectedSessionStore: LocalDateCache,
) {
    /**
     * Holds every cache made by createResource, in creation order. resetCache scans only this
     * list. Entries are never removed, so it grows by one for each new period or chart-type key
     * requested.
     */
    private val resources = ArrayList<ResettableCache>()

    /**
     * Reset token sets: ALL plus the view's own target. resetCache(ALL) or resetCache(YearTarget)
     * clears a year cache, while resetCache(MonthTarget) leaves it alone.
     */
    private val yearTokens = CacheTarget.ALL + CacheTarget.YearTarget
    private val monthTokens = CacheTarget.ALL + CacheTarget.MonthTarget
    private val weekTokens = CacheTarget.ALL + CacheTarget.WeekTarget
    private val allTokens = CacheTarget.ALL + setOf(
        CacheTarget.WeekTarget,
        CacheTarget.MonthTarget,
        CacheTarget.YearTarget,
        CacheTarget.DayTarget,
    )

    val yearChooser = createResource(
        "yearChooser",
        yearTokens,
    )
    /**
     * Per-key caches are made lazily by getOrPut and then reused for that key. Resets empty them
     * but keep the map entry.
     */
    private val yearCharts = mutableMapOf<YearData, ResettableCache>()
    private val yearRenleFen = mutableMapOf<Pair<YearData, ChartDataType>, ResettableCache>()

    val monthChooser = createResource("monthChooser", monthTokens)
    private val monthCharts = mutableMapOf<MonthData, ResettableCache>()
    private val monthCalendars = mutableMapOf<Pair<MonthData, ChartDataType>, ResettableCache>()
    private val monthRenleFen = mutableMapOf<Pair<MonthData, ChartDataType>, ResettableCache>()

    val weekChooser =
        createResource("weekChooser", weekTokens)
    private val weekCharts = mutableMapOf<LogWeekData, ResettableCache>()
    private val weekRenleFen = mutableMapOf<Pair<LogWeekData, ChartDataType>, ResettableCache>()

    private val dayChooser = createResource("dayChooser", CacheTarget.ALL)
    private val dayCharts = mutableMapOf<Any, ResettableCache>()

    val lifetimeCharts = mutableMapOf<Any, ResettableCache>()
    private val lifetimeRenleFen = mutableMapOf<Any, ResettableCache>()
    val lifetimeStats = createResource("lifetimeStats", CacheTarget.ALL)

    /** The stored sleep sessions, again after each change; the log views reset and reload on each. */
    val logs: Flow<List<SleepSession>> = flow { emitAll(dataForLogWeekUseCase.sleepSessionRepository.getSessions()) }

    /**
     * Uptime in ms of the last accepted reset for each token. A missing token counts as 0.
     */
    private val lastResetTimes = mutableMapOf<CacheTarget, Long>()

    /**
     * Any cache that skips this function is absent from resources, so resetCache would never clear
     * it. The cache is also passed to registerResetObserver.
     */
    fun createResource(
        name: String,
        tokens: Set<CacheTarget>,
    ): ResettableCache {
        val resource = ResettableCache(
            AlwaysResetPredicate,
            tokens,
            "TrackCachingRepository:$name",
        )
        resources.add(resource)
        ResettableCache.registerResetObserver(resource)
        return resource
    }

    /**
     * Cached per month and chart type. On a miss, the kind 0 block of ChartFetchContinuation calls
     * dataForLogMonthUseCase.buildDayEntries with these two keys. The result is cast to
     * List<DayEntry> without a check.
     */
    internal suspend fun getMonthWeeks(monthData: MonthData, chartDataIs: ChartDataType): List<DayEntry> =
        monthCalendars.getOrPut(monthData to chartDataIs) {
            createResource("monthCalendar:[${monthData.logTag}, ${chartDataIs.name}]", monthTokens)
        }.getOrLoad(ChartFetchContinuation(this, monthData, chartDataIs, null, 0)) as List<DayEntry>

    /**
     * Builds the month view from three cached parts, loaded one after another. Trends are keyed by
     * trendType and the calendar by chartDataIs, but the chart series are keyed by month alone.
     * Switching either chart type therefore reloads at most the trends or the calendar, never the
     * series.
     */
    suspend fun getMonthData(
        monthData: MonthData,
        chartDataIs: ChartDataType,
        trendType: ChartDataType,
    ): LogMonthViewData {
        val renleFenTrends = getMonthRenleFenTrends(monthData, trendType) as RenleFenTrendViewData
        val calendar = getMonthWeeks(monthData, chartDataIs)
        val chartData = monthCharts.getOrPut(monthData) {
            createResource("monthCharts:${monthData.logTag}", monthTokens)
        }.getOrLoad(ChartBuildCoroutine(this, monthData, 2)) as LogMonthViewData2

        return LogMonthViewData(
            monthData,
            calendar,
            chartDataIs,
            chartData.sleepDurationData,
            chartData.onsetData,
            chartData.awakeDurationData,
            chartData.wokeUpData,
            chartData.fellAsleepData,
            chartData.ratingData,
            renleFenTrends,
        )
    }

    /**
     * The same trendBlock instance goes to both the trends loader and the week chart loader.
     */
    suspend fun getWeekData(weekData: LogWeekData, trendType: ChartDataType): LogWeekViewData {
        val trendBlock = DeferredChartInvoker(weekData, this, 0)
        val renleFenTrends =
            getWeekRenleFenTrends(weekData, trendType, trendBlock) as RenleFenTrendViewData
        val chartData = weekCharts.getOrPut(weekData) {
            createResource(
                "weekChartsData:WeekData:${formatDate(AppHelpers.toDate(weekData.startDate))}",
                weekTokens,
            )
        }.getOrLoad(ChartTrendsLoader(this, weekData, trendBlock, 2)) as LogWeekViewData2
        return LogWeekViewData(
            weekData,
            chartData.topChartData,
            chartData.topChartAvgTimesData,
            chartData.sleepDurationData,
            chartData.onsetData,
            chartData.awakeDurationData,
            chartData.wokeUpData,
            chartData.fellAsleepData,
            chartData.ratingData,
            renleFenTrends,
        )
    }

    /**
     * Works like the month path without a calendar. Trends are cached per year and trendType, and
     * chart series per year only.
     */
    suspend fun getYearData(yearData: YearData, trendType: ChartDataType): LogYearViewData {
        val renleFenTrends = getYearRenleFenTrends(yearData, trendType) as RenleFenTrendViewData
        val chartData = yearCharts.getOrPut(yearData) {
            createResource(
                "yearCharts:YearData:${formatDate(AppHelpers.toDate(yearData.startDate))}",
                yearTokens,
            )
        }.getOrLoad(ChartBuildCoroutine(this, yearData, 1)) as LogYearChartData

        return LogYearViewData(
            yearData,
            chartData.topBarChartData,
            chartData.topBarChartAvgTimesData,
            chartData.sleepDurationData,
            chartData.onsetData,
            chartData.awakeDurationData,
            chartData.wokeUpData,
            chartData.fellAsleepData,
            chartData.ratingData,
            renleFenTrends,
        )
    }

    /**
     * On a miss, the loader is a DataStoreUpdateLambda of kind 1 that carries the week, the chart
     * type and the caller's block.
     */
    private suspend fun getWeekRenleFenTrends(
        weekData: LogWeekData,
        chartDataIs: ChartDataType,
        function: () -> Any?,
    ): Any? {
        return weekRenleFen.getOrPut(weekData to chartDataIs) {
            createResource(
                "weekRenleFenTrendsData:[WeekData:${formatDate(AppHelpers.toDate(weekData.startDate))}-${chartDataIs.name}]",
                weekTokens,
            )
        }.getOrLoad(DataStoreUpdateLambda(1, this, weekData, chartDataIs, function))
    }

    private suspend fun getYearRenleFenTrends(yearData: YearData, chartDataIs: ChartDataType): Any? =
        yearRenleFen.getOrPut(yearData to chartDataIs) {
            createResource(
                "yearRenleFenTrendsData:YearData:${formatDate(AppHelpers.toDate(yearData.startDate))}-${chartDataIs.name}", yearTokens,
            )
        }.getOrLoad(ChartTrendsLoader(this, yearData, chartDataIs, 3))

    /** The month's trends widget data for one chart type (the month log's trends picker). */
    suspend fun getRenleFenTrendsData(monthData: MonthData, chartDataIs: ChartDataType): RenleFenTrendViewData =
        getMonthRenleFenTrends(monthData, chartDataIs) as RenleFenTrendViewData

    /**
     * Shared by getMonthData and getRenleFenTrendsData, so both read the same cache entry for a
     * given month and type.
     */
    private suspend fun getMonthRenleFenTrends(monthData: MonthData, chartDataIs: ChartDataType): Any? =
        monthRenleFen.getOrPut(monthData to chartDataIs) {
            createResource("monthRenleFenTrendsData:[${monthData.logTag}-${chartDataIs.name}]", monthTokens)
        }.getOrLoad(ChartTrendsLoader(this, monthData, chartDataIs, 4))

    /**
     * Synchronized on the repository, so concurrent resets run one at a time.
     */
    fun resetCache(token: CacheTarget) = synchronized(this) {
        val thisEvent = SystemClock.uptimeMillis()
        // Example: an accepted reset at 5000 ms and a new call at 5060 ms give diff 60, so the
        // call is skipped. The stored time stays 5000, so a call at 5120 ms gives diff 120 and
        // proceeds. The check is per token, so MonthTarget and YearTarget resets 10 ms apart both
        // run.
        val diff = thisEvent - (lastResetTimes[token] ?: 0L)
        // Repeated resets of the same token within 100 ms are skipped.
        if (diff < 100L) {
            AppLogger.log("resetCache:$token ignored to avoid multiple resets, diff:$diff")
            return@synchronized
        }
        lastResetTimes[token] = thisEvent
        // Only the cached value and check time are nulled, which leaves nothing stored for the
        // next getOrLoad. The cache object and its map key survive.
        resources.forEach { resource ->
            if (token in resource.resetCacheTokens) {
                resource.lastCheckedTime = null
                resource.cachedValue = null
            }
        }
    }
}
