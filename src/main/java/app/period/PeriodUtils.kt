package app.period

import com.dorbenor.app.ui.charts.model.ResultPeriod
import la.ChartUtils

/**
 * The slots of a chart period.
 */
object PeriodUtils {
    /**
     * How many slots the period starting at [startMillis] has: 24 hours for a day, 7 days for the
     * weeks, the month's days, and 12 months for a year. [compact] is read by the callers' year
     * charts, which draw one slot a month either way.
     */
    @JvmStatic
    fun periodLength(startMillis: Long, period: ResultPeriod, compact: Boolean): Int = when (period) {
        ResultPeriod.DAY -> 24
        ResultPeriod.WEEK, ResultPeriod.WEEK_LAST_7_DAYS -> 7
        ResultPeriod.MONTH -> ChartUtils.toDate(Double.NaN, startMillis).lengthOfMonth()
        ResultPeriod.YEAR -> 12
    }
}
