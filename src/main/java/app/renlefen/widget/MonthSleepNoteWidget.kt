/*
 * Shows a month of sleep notes as a four-column grid with one ring cell per group from
 * groupEntries, or an empty-state text when there are none. Construction inflates the layout and
 * attaches it. bindData then sizes the expandable host through expandListener and installs a fresh
 * SleepNoteMonthAdapter. setMaxEntries works only after a bindData call that found groups, since
 * that call creates the adapter.
 */
package app.renlefen.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chart.widget.BaseChartWidget
import app.ui.binding.RenleFenWidgetMonthBinding
import app.ui.util2.ViewUtils
import com.dorbenor.app.R
import kotlin.math.ceil
import renlefen.RenleFenTrendsMultiDayEntry

class MonthSleepNoteWidget(context: Context) : SleepNoteChartView(context) {

    /**
     * Each required child is looked up in turn while missingId tracks the current one, so a failed
     * lookup reports that view's resource name.
     */
    val binding: RenleFenWidgetMonthBinding = (context.getSystemService("layout_inflater") as LayoutInflater)
        .inflate(R.layout.view_renlefen_widget_month, null, false)
        .let { view ->
            var missingId = R.id.emptyState
            val emptyState = ViewUtils.findChildViewById(view, R.id.emptyState) as TextView?
            if (emptyState != null) {
                missingId = R.id.sleepNoteEntries
                val sleepNoteEntries = ViewUtils.findChildViewById(view, R.id.sleepNoteEntries) as RecyclerView?
                if (sleepNoteEntries != null) {
                    val root = view as ConstraintLayout
                    val binding = RenleFenWidgetMonthBinding(root, emptyState, sleepNoteEntries)
                    addView(root)
                    return@let binding
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

    private lateinit var adapter: SleepNoteMonthAdapter

    override fun bindData(
        data: RenleFenTrendsMultiDayEntry,
        minEntries: Int,
        maxEntries: Int,
        rowHeight: Int
    ) {
        // This is an identity check: passing the same data object again changes nothing, even with
        // other limits.
        if (data === this.data) {
            return
        }
        this.data = data
        val grouped = groupEntries(data)
        // With no groups, the expand button is hidden, no extra height is requested, and the
        // adapter is left as it was.
        if (grouped.isEmpty()) {
            binding.emptyState.visibility = VISIBLE
            binding.sleepNoteEntries.visibility = GONE
            (expandListener as BaseChartWidget?)?.let {
                it.setShowExpandButton(false)
                it.extraHeight = 0
            }
            return
        }
        binding.emptyState.visibility = GONE
        binding.sleepNoteEntries.visibility = VISIBLE

        val widgetHeight = resources.getDimensionPixelOffset(R.dimen.sleep_note_trend_month_item_height)
        // This counts the rows beyond those maxEntries already fills. For example, 10 groups with
        // maxEntries 8 gives ceil(2.5) − 2 = 1 extra row; fewer groups go negative before the
        // clamp below.
        val requiredRows = ceil(grouped.size.toDouble() / 4.0).toInt() - (maxEntries / 4)
        val extraHeight = (widgetHeight * requiredRows).coerceAtLeast(0)

        val listener = expandListener
        if (listener != null) {
            val widget = listener as BaseChartWidget
            val showToggle = grouped.size > maxEntries
            widget.setShowExpandButton(showToggle)
            widget.extraHeight = extraHeight
        }

        // The largest total count becomes the ring scale shared by every cell.
        val maxCount = grouped.maxOfOrNull { it.totalCount() } ?: 0
        adapter = SleepNoteMonthAdapter(grouped, maxCount, minEntries, maxEntries)
        binding.sleepNoteEntries.layoutManager = GridLayoutManager(context, 4)
        binding.sleepNoteEntries.adapter = adapter
    }

    override fun setMaxEntries(maxEntries: Int) {
        adapter.maxEntries = maxEntries
        adapter.notifyDataSetChanged()
    }
}
