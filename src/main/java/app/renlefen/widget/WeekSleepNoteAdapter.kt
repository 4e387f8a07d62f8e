/*
 * Builds the rows of the week widget. Each created holder is a DayRowViewHolder over a v_2 built
 * from the inflated row, and SleepNoteAdapter supplies the item count and binding, passing null
 * for padding rows. Every row layout must have a LinearLayout root holding seven dot ImageViews
 * and a sleepNoteIcon ImageView, or creation fails.
 */
package app.renlefen.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.util2.ViewUtils
import databinding.ViewSleepnoteWidgetWeekRowBinding as v_2
import com.dorbenor.app.R

class WeekSleepNoteAdapter(
    minEntries: Int,
    maxEntries: Int,
    entries: List<SleepNoteListItem>,
) : SleepNoteAdapter(minEntries, maxEntries, entries) {

    /**
     * The row is inflated against parent with attachToRoot false, so it gets the RecyclerView's
     * layout params while the RecyclerView stays in charge of adding it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_sleepnote_widget_week_row,
            parent,
            false
        )
        // Lookups run from day1Dot through day7Dot and then sleepNoteIcon, each nested inside the
        // previous success. missingId is set before each lookup, so when one returns null it still
        // holds that view's ID.
        var missingId = R.id.day1Dot
        val day1Dot = ViewUtils.findChildViewById(view, R.id.day1Dot) as ImageView?
        if (day1Dot != null) {
            missingId = R.id.day2Dot
            val day2Dot = ViewUtils.findChildViewById(view, R.id.day2Dot) as ImageView?
            if (day2Dot != null) {
                missingId = R.id.day3Dot
                val day3Dot = ViewUtils.findChildViewById(view, R.id.day3Dot) as ImageView?
                if (day3Dot != null) {
                    missingId = R.id.day4Dot
                    val day4Dot = ViewUtils.findChildViewById(view, R.id.day4Dot) as ImageView?
                    if (day4Dot != null) {
                        missingId = R.id.day5Dot
                        val day5Dot = ViewUtils.findChildViewById(view, R.id.day5Dot) as ImageView?
                        if (day5Dot != null) {
                            missingId = R.id.day6Dot
                            val day6Dot = ViewUtils.findChildViewById(view, R.id.day6Dot) as ImageView?
                            if (day6Dot != null) {
                                missingId = R.id.day7Dot
                                val day7Dot = ViewUtils.findChildViewById(view, R.id.day7Dot) as ImageView?
                                if (day7Dot != null) {
                                    missingId = R.id.sleepNoteIcon
                                    val sleepNoteIcon =
                                        ViewUtils.findChildViewById(view, R.id.sleepNoteIcon) as ImageView?
                                    if (sleepNoteIcon != null) {
                                        // v_2 receives the dots in day order, followed by the
                                        // icon. A root that is not a LinearLayout throws
                                        // ClassCastException here rather than the
                                        // NullPointerException below.
                                        return DayRowViewHolder(
                                            v_2(
                                                view as LinearLayout,
                                                day1Dot,
                                                day2Dot,
                                                day3Dot,
                                                day4Dot,
                                                day5Dot,
                                                day6Dot,
                                                day7Dot,
                                                sleepNoteIcon,
                                                4
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and the message carries the full
        // resource name of the first absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
