/*
 * Supplies the cells of a month grid: each cell is sized to cellWidth by cellHeight and filled
 * from the CalendarGridAdapter day entry at its position. getView reuses a passed-in view or
 * inflates view_calendar_day, then resets colour, dot, indicators and visibility before applying
 * the entry, so a recycled cell keeps nothing from its last day. cellWidth, cellHeight,
 * columnCount and rowCount are plain fields that callers set before layout; when no fixed count is
 * given, the grid dimensions decide how many cells exist.
 */
package app.calendar

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.dorbenor.app.R
import app.util4.setClickAction

abstract class CalendarDayAdapter(
    val context: Context,
    count: Int,
) : BaseAdapter() {

    var cellWidth: Int = 0
    var cellHeight: Int = 0

    var columnCount: Int = 0
    var rowCount: Int = 0

    final override fun getItemId(position: Int): Long = 0

    val layoutRes: Int = R.layout.view_calendar_day

    val itemCount: Int = count

    /**
     * A count of zero falls back to the grid size, so 7 columns by 6 rows gives 42 cells; any
     * other count is used as it is.
     */
    final override fun getCount(): Int = if (itemCount == 0) columnCount * rowCount else itemCount

    final override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Inflating with attachToRoot false leaves attaching the cell to the grid itself.
        val root: View = convertView ?: run {
            val inflater = context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE,
            ) as LayoutInflater
            inflater.inflate(layoutRes, parent, false)
        }

        // Fresh params on every call keep recycled cells in step with the current cellWidth and
        // cellHeight, which are mutable.
        val layoutParams = AbsListView.LayoutParams(cellWidth, cellHeight)
        root.layoutParams = layoutParams

        val adapter = this as CalendarGridAdapter
        val entry = adapter.days[position]
        val textLabel = root.findViewById<TextView>(R.id.textLabel)!!
        val selectionDot = root.findViewById<ImageView>(R.id.selectionDot)!!
        val indicator1 = root.findViewById<ImageView>(R.id.multiSessionIndicator1)!!
        val indicator2 = root.findViewById<ImageView>(R.id.multiSessionIndicator2)!!
        val indicator3 = root.findViewById<ImageView>(R.id.multiSessionIndicator3)!!
        val indicator4 = root.findViewById<ImageView>(R.id.multiSessionIndicator4)!!
        // The click action is rebound on every call so a recycled cell reports its current entry,
        // not the day it showed before.
        selectionDot.setClickAction { adapter.onDayClicked(entry) }
        // Colour and dot are reset first, so a recycled cell that had a level loses its marking
        // when the new entry has none.
        textLabel.setTextColor(adapter.defaultTextColor)
        selectionDot.visibility = View.GONE
        val level = entry.level
        val date = entry.localDate
        if (level != null) {
            selectionDot.visibility = View.VISIBLE
            selectionDot.setImageResource(level.iconRes)
            textLabel.setTextColor(adapter.markedTextColor)
        }

        // One indicator per session, the selected session drawn solid
        val sessionCount = entry.numSessions
        // A single session shows no indicators; with numSessions 3, indicators one to three show
        // and the fourth stays gone.
        indicator1.visibility = if (sessionCount > 1) View.VISIBLE else View.GONE
        indicator2.visibility = if (sessionCount > 1) View.VISIBLE else View.GONE
        indicator3.visibility = if (sessionCount > 2) View.VISIBLE else View.GONE
        indicator4.visibility = if (sessionCount > 3) View.VISIBLE else View.GONE
        // Only indexes 0 to 3 match an indicator; any other value leaves all four outlined.
        val selectedSession = entry.selectedSessionIndex
        indicator1.setImageResource(if (selectedSession == 0) R.drawable.calendar_day_indicator_solid else R.drawable.calendar_day_indicator_outline)
        indicator2.setImageResource(if (selectedSession == 1) R.drawable.calendar_day_indicator_solid else R.drawable.calendar_day_indicator_outline)
        indicator3.setImageResource(if (selectedSession == 2) R.drawable.calendar_day_indicator_solid else R.drawable.calendar_day_indicator_outline)
        indicator4.setImageResource(if (selectedSession == 3) R.drawable.calendar_day_indicator_solid else R.drawable.calendar_day_indicator_outline)
        textLabel.setTypeface(null, Typeface.NORMAL)
        root.visibility = View.VISIBLE

        // Days outside the displayed month are hidden; today gets its own colour
        if (!root.isInEditMode) {
            val month = date.month
            val currentMonth = adapter.currentMonth
            if (month == currentMonth.month && date.year == currentMonth.year) {
                // Set after the marked colour, so today's colour wins even on a day that has a
                // level.
                if (date.isEqual(adapter.today.value)) {
                    textLabel.setTextColor(adapter.todayTextColor)
                }
            } else {
                // GONE rather than INVISIBLE, so the hidden cell takes up no space in the grid.
                root.visibility = View.GONE
            }
        }
        textLabel.text = date.dayOfMonth.toString()
        return root
        
    }
}
