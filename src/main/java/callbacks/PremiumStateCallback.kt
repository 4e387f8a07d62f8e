package callbacks

import app.callbacks2.ChartViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Collects the premium flag into a screen's state; kind 27: the chart type picker's lock (tertiary). */
class PremiumStateCallback(private val target: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            27 -> (target as ChartViewModel).chartTypeState.tertiary.value = value as Boolean
            else -> throw IllegalArgumentException("No branch for kind $kind")
        }
    }
}
