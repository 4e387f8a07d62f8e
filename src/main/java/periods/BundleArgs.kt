package periods

import app.period.PeriodUtils
import com.dorbenor.app.ui.charts.model.ResultPeriod

/**
 * The slot count of a chart period under the name that SleepChartModel uses; see [PeriodUtils].
 */
object BundleArgs {
    @JvmStatic
    fun slotCount(startMillis: Long, period: ResultPeriod, compact: Boolean): Int =
        PeriodUtils.periodLength(startMillis, period, compact)
}
