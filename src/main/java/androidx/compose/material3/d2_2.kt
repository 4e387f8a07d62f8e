package androidx.compose.material3

import androidx.fragment.app.DialogFragment
import app.coroutine.ReorderWidgetsAdapter
import app.coroutine.ReorderWidgetsFragment
import com.dorbenor.app.ui.charts.model.ChartDataType
import app.ui.binding.RecyclerListBinding

/**
 * One-argument callbacks of the app's screens under the short name that their callers give, chosen
 * by [kind] and run against the captured [receiver]. Kind 13: a dialog (the incomplete-session sheet)
 * closes when its view model posts the DismissEvent. Kind 18: the widget reorder sheet lists the
 * order that its view model publishes and lets its rows be dragged.
 */
class d2_2(val receiver: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            13 -> (receiver as DialogFragment).dismiss()
            18 -> {
                val fragment = receiver as ReorderWidgetsFragment
                val widgetList = (fragment.binding.value as RecyclerListBinding).listView
                val adapter = ReorderWidgetsAdapter()
                // A copy, since the touch callback moves rows in it and in the working order apart.
                @Suppress("UNCHECKED_CAST")
                adapter.widgets = ArrayList(value as List<ChartDataType>)
                widgetList.adapter = adapter
                fragment.itemTouchHelper.attachToRecyclerView(widgetList)
            }
            else -> throw IllegalArgumentException("No branch for kind $kind")
        }
    }
}
