/*
 * Acts as a function object whose behavior depends on kind. For 2 it copies a week state with the
 * items as its widgets. For 5 it returns the runtime class of the item at the given index. Any
 * other kind copies a dashboard state with the items as its widgets.
 */
package app.chart

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.dashboard.UiState as DashboardState
import app.dispatch2.UiState as SleepState
import app.sleep.week.UiState as SleepWeekState

class ChartLambda(
    val items: List<*>,
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = when (kind) {
        2 -> {
            val item = p as SleepWeekState
            item.copy(widgets = items as List<Nothing>)
        }
        5 -> {
            val index = p as Int
            // A null item at that index throws here, as does an index outside the list.
            items[index]!!.javaClass
        }
        else -> {
            val item = p as DashboardState
            item.copy(widgets = items as List<Nothing>)
        }
    }
}
