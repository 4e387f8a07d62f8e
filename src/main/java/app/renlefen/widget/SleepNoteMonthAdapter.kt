/*
 * Creates the grid cells for the month widget, each a ring view plus an icon wrapped in a
 * ComponentHolder. It hands maxLevel to every SleepNoteTrendMonthViewHolder as the denominator for
 * its sweep angles, while binding and item count come from SleepNoteAdapter.
 */
package app.renlefen.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.holder.ComponentHolder
import app.ui.util2.ViewUtils
import com.dorbenor.app.R
import com.dorbenor.app.ui.log.common.renlefen.views.SleepNoteTrendMonthEntryView

class SleepNoteMonthAdapter(
    entries: List<SleepNoteListItem>,
    val maxLevel: Int,
    minEntries: Int,
    maxEntries: Int,
) : SleepNoteAdapter(minEntries, maxEntries, entries) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_sleepnote_widget_month_item, parent, false)
        // missingId names the view currently being looked up, so the exception at the end reports
        // which required child the inflated layout lacks.
        var missingId = R.id.monthlyItemView
        val monthlyItemView = ViewUtils.findChildViewById(view, R.id.monthlyItemView) as SleepNoteTrendMonthEntryView?
        if (monthlyItemView != null) {
            missingId = R.id.sleepNoteIcon
            val sleepNoteIcon = ViewUtils.findChildViewById(view, R.id.sleepNoteIcon) as ImageView?
            if (sleepNoteIcon != null) {
                // The root must be a FrameLayout; any other root type throws ClassCastException
                // here.
                return SleepNoteTrendMonthViewHolder(
                    ComponentHolder(
                        view as FrameLayout,
                        monthlyItemView,
                        sleepNoteIcon,
                        21
                    ),
                    maxLevel
                )
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
