/*
 * Shows a week of sleep notes as a table: a header of seven day labels and one row per distinct
 * note, with a dot on each day the note appears. bindData pivots the per-day note lists into
 * SleepNoteAdapterEntry rows and sorts them. It then tells the host through expandListener how
 * much extra height the rows need and installs a new WeekSleepNoteAdapter. Unlike the month
 * widget, it rebinds on every call, and setMaxEntries works only after a non-empty bindData.
 */
package app.renlefen.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.chart.widget.BaseChartWidget
import app.database.SleepNote
import app.ui.binding.RenleFenWidgetWeekBinding
import app.ui.util2.ViewUtils
import com.dorbenor.app.R
import com.dorbenor.app.ui.log.month.data.DayEntryLevel
import renlefen.RenleFenTrendsMultiDayEntry
import sorting.SegmentComparator

class WeekSleepNoteWidget(context: Context) : SleepNoteChartView(context) {

    private lateinit var adapter: WeekSleepNoteAdapter
    /**
     * The layout is inflated with a null parent and attached through addView. It must provide the
     * header, seven day labels, emptyState, placeHolder and sleepNoteEntries, and the first absent
     * one aborts construction with its resource name.
     */
    val binding: RenleFenWidgetWeekBinding = (context.getSystemService("layout_inflater") as LayoutInflater)
        .inflate(R.layout.view_renlefen_widget_week, null, false)
        .let { view ->
            var missingId = R.id.calendarHeader
            val calendarHeader = ViewUtils.findChildViewById(view, R.id.calendarHeader) as LinearLayout?
            if (calendarHeader != null) {
                missingId = R.id.day1
                val day1 = ViewUtils.findChildViewById(view, R.id.day1) as TextView?
                if (day1 != null) {
                    missingId = R.id.day2
                    val day2 = ViewUtils.findChildViewById(view, R.id.day2) as TextView?
                    if (day2 != null) {
                        missingId = R.id.day3
                        val day3 = ViewUtils.findChildViewById(view, R.id.day3) as TextView?
                        if (day3 != null) {
                            missingId = R.id.day4
                            val day4 = ViewUtils.findChildViewById(view, R.id.day4) as TextView?
                            if (day4 != null) {
                                missingId = R.id.day5
                                val day5 = ViewUtils.findChildViewById(view, R.id.day5) as TextView?
                                if (day5 != null) {
                                    missingId = R.id.day6
                                    val day6 = ViewUtils.findChildViewById(view, R.id.day6) as TextView?
                                    if (day6 != null) {
                                        missingId = R.id.day7
                                        val day7 = ViewUtils.findChildViewById(view, R.id.day7) as TextView?
                                        if (day7 != null) {
                                            missingId = R.id.emptyState
                                            val emptyState =
                                                ViewUtils.findChildViewById(view, R.id.emptyState) as TextView?
                                            if (emptyState != null) {
                                                missingId = R.id.placeHolder
                                                // placeHolder is only checked for presence and is
                                                // not kept in the binding.
                                                if (ViewUtils.findChildViewById(view, R.id.placeHolder) as TextView? != null) {
                                                    missingId = R.id.sleepNoteEntries
                                                    val sleepNoteEntries = ViewUtils.findChildViewById(
                                                        view,
                                                        R.id.sleepNoteEntries
                                                    ) as RecyclerView?
                                                    if (sleepNoteEntries != null) {
                                                        val root = view as ConstraintLayout
                                                        val binding = RenleFenWidgetWeekBinding(
                                                            root,
                                                            calendarHeader,
                                                            day1,
                                                            day2,
                                                            day3,
                                                            day4,
                                                            day5,
                                                            day6,
                                                            day7,
                                                            emptyState,
                                                            sleepNoteEntries
                                                        )
                                                        addView(root)
                                                        return@let binding
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

    override fun bindData(
        data: RenleFenTrendsMultiDayEntry,
        minEntries: Int,
        maxEntries: Int,
        rowHeight: Int
    ) {
        // Empty means no day lists any note; an empty dayValues list also counts, since all() is
        // true when there are no elements.
        val dayValues = data.dayValues
        val isEmpty = dayValues.all { it.renleFen.isEmpty() }
        if (isEmpty) {
            binding.emptyState.visibility = VISIBLE
            binding.calendarHeader.visibility = GONE
            binding.sleepNoteEntries.visibility = GONE
            (expandListener as BaseChartWidget?)?.let {
                it.setShowExpandButton(false)
                it.extraHeight = 0
            }
            return
        }

        // Both the list and the header return from GONE here, since an empty bind hides them.
        binding.emptyState.visibility = GONE
        binding.calendarHeader.visibility = VISIBLE
        binding.sleepNoteEntries.visibility = VISIBLE

        // One row per sleep note, holding its level for each of the seven days.
        val dotMap = HashMap<SleepNote, MutableList<DayEntryLevel?>>()
        // The dayValues index is the day column, so a note found on several days fills slots in
        // one shared list with each day's dotType. More than seven days would throw
        // IndexOutOfBoundsException on set.
        data.dayValues.forEachIndexed { index, dayEntry ->
            dayEntry.renleFen.forEach { note ->
                if (!dotMap.containsKey(note)) {
                    // Slots start as null, so days without the note show invisible dots.
                    dotMap[note] = MutableList(7) { null }
                }
                dotMap[note]?.set(index, dayEntry.dotType)
            }
        }

        // Keys are SleepNote values grouped by equals and hashCode. HashMap key order is
        // unspecified, so the row order comes only from SegmentComparator.
        val entries = dotMap.keys
            .map { SleepNoteAdapterEntry(it, dotMap[it]!!) }
            .sortedWith(SegmentComparator(28))

        // Extra height covers the rows past minEntries. For example, 5 notes, minEntries 3 and a
        // 40 px item height give 80 px, while fewer notes than minEntries clamp to 0.
        val extraEntries = entries.size - minEntries
        val widgetHeight = resources.getDimensionPixelOffset(R.dimen.sleep_note_trend_week_item_height)
        val widgetExtraHeight = (extraEntries * widgetHeight).coerceAtLeast(0)

        val listener = expandListener
        if (listener != null) {
            val widget = listener as BaseChartWidget
            // The toggle compares against minEntries here, while the month widget compares against
            // maxEntries.
            val showToggle = entries.size > minEntries
            widget.setShowExpandButton(showToggle)
            widget.extraHeight = widgetExtraHeight
        }
        // Each non-empty call replaces the previous adapter, so setMaxEntries acts on the latest
        // rows.
        adapter = WeekSleepNoteAdapter(minEntries, maxEntries, entries)
        binding.sleepNoteEntries.setAdapter(adapter)
    }

    /**
     * days must hold at least seven labels in header order. Fewer throw IndexOutOfBoundsException,
     * and any extras are ignored.
     */
    fun setDayLabels(days: List<String>) {
        listOf(
            binding.day1,
            binding.day2,
            binding.day3,
            binding.day4,
            binding.day5,
            binding.day6,
            binding.day7
        ).forEachIndexed { index, textView ->
            textView.text = days[index]
        }
    }

    /**
     * Changing maxEntries changes getItemCount, so the whole list is refreshed. Calling this
     * before a non-empty bindData throws UninitializedPropertyAccessException.
     */
    override fun setMaxEntries(maxEntries: Int) {
        adapter.maxEntries = maxEntries
        adapter.notifyDataSetChanged()
    }
}
