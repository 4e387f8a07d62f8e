/*
 * Shows one year of sleep-note tallies as a list of rating bars, or an empty-state text when there
 * are none. The init block inflates the layout and wires the count/compare toggle to the adapter.
 * bindData groups the entries, switches between empty and list states, and tells the parent widget
 * whether to show an expand button and how much extra height it needs. It then installs a fresh
 * YearEntryAdapter. The toggle and setMaxEntries both act on whichever adapter the latest bindData
 * created.
 */
package app.renlefen.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SleepNoteYearBinding
import app.ui.util2.ViewUtils
import app.chart.widget.BaseChartWidget
import com.dorbenor.app.R
import com.dorbenor.app.ui.customview.Toggle
import kotlin.math.max
import renlefen.RenleFenTrendsMultiDayEntry

class SleepNoteYearView(ctx: Context) : SleepNoteChartView(ctx) {

    val binding: SleepNoteYearBinding
    lateinit var adapter: YearEntryAdapter

    init {
        val view = (ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_renlefen_widget_year, null, false)
        // Looks up the three required children in a fixed order, updating missingId before each
        // lookup, so the exception names the first view that is absent.
        binding = run {
            var missingId = R.id.countCompareToggle
            val countCompareToggle = ViewUtils.findChildViewById(view, R.id.countCompareToggle) as Toggle?
            if (countCompareToggle != null) {
                missingId = R.id.emptyState
                val emptyState = ViewUtils.findChildViewById(view, R.id.emptyState) as TextView?
                if (emptyState != null) {
                    missingId = R.id.sleepNoteEntries
                    val sleepNoteEntries = ViewUtils.findChildViewById(view, R.id.sleepNoteEntries) as RecyclerView?
                    if (sleepNoteEntries != null) {
                        return@run SleepNoteYearBinding(view as ConstraintLayout, countCompareToggle, emptyState, sleepNoteEntries)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }.also { addView(it.root) }
        binding.run {
            countCompareToggle.setToggleSelectionListener {
                adapter.apply {
                    // Selection index 0 switches rows into absolute-count mode, and any other
                    // index switches them to proportional mode; notifyDataSetChanged rebinds every
                    // row so the change takes effect.
                    expanded = it == 0
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Relies on adapter, which is assigned only when bindData finds at least one entry.
     */
    override fun setMaxEntries(maxEntries: Int) {
        adapter.apply {
            this.maxEntries = maxEntries
            notifyDataSetChanged()
        }
    }

    override fun bindData(data: RenleFenTrendsMultiDayEntry, minEntries: Int, maxEntries: Int, maxCount: Int) {
        // An identity check rather than equality, so only passing the very same object skips
        // rebinding.
        if (data === this.data) {
            return
        }
        this.data = data
        val entries = groupEntries(data)
        if (entries.isEmpty()) {
            binding.run {
                emptyState.visibility = View.VISIBLE
                countCompareToggle.visibility = View.GONE
                sleepNoteEntries.visibility = View.GONE
            }
            (expandListener as BaseChartWidget?)?.apply {
                setShowExpandButton(false)
                extraHeight = 0
            }
            return
        }
        val itemCountBelowMin = entries.size - minEntries
        val itemDefaultHeight = resources.getDimensionPixelOffset(R.dimen.sleep_note_trend_year_item_height)
        // The extra height covers the rows beyond minEntries and is clamped at zero. For example,
        // 7 entries, minEntries 5 and a 40 px row height give 80 px, while 3 entries give 0.
        val extraHeightNeeded = max(0, itemDefaultHeight * itemCountBelowMin)
        val hasMoreEntries = entries.size > minEntries
        expandListener?.run {
            (this as BaseChartWidget).apply {
                setShowExpandButton(hasMoreEntries)
                extraHeight = extraHeightNeeded
            }
        }
        binding.run {
            emptyState.visibility = View.GONE
            countCompareToggle.visibility = View.VISIBLE
            sleepNoteEntries.visibility = View.VISIBLE
        }
        // A new adapter is created on every successful bind, so earlier adapter state is replaced
        // rather than updated.
        adapter = YearEntryAdapter(entries, maxCount, minEntries, maxEntries)
        binding.sleepNoteEntries.adapter = adapter
    }
}
