/*
 * Adapts sleep-note rating tallies to year-row views. The minimum and maximum item counts and the
 * entries go to SleepNoteAdapter, while maxCount and the expanded flag stay here for the view
 * holders. Each row is built by inflating its layout, binding its six children by hand and
 * wrapping them in a YearEntryViewHolder.
 */
package app.renlefen.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.util2.ViewUtils
import com.dorbenor.app.R
import databinding.ViewSleepnoteWidgetYearRowBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder as SelectableHolder
import renlefen.SleepNoteRatingCount

class YearEntryAdapter(entries: List<SleepNoteRatingCount>, val maxCount: Int, minItems: Int, maxItems: Int) :
    SleepNoteAdapter(minItems, maxItems, entries) {

    var expanded = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_sleepnote_widget_year_row, parent, false)
        // Each lookup first records the id it is about to check, so if any child is absent the
        // thrown exception names the first missing one by its resource name.
        var missingId = R.id.badBar
        val badBar: View? = ViewUtils.findChildViewById(view, R.id.badBar)
        if (badBar != null) {
            missingId = R.id.countText
            val countText = ViewUtils.findChildViewById(view, R.id.countText) as TextView?
            if (countText != null) {
                missingId = R.id.emptyPlaceholder
                val emptyPlaceholder: View? = ViewUtils.findChildViewById(view, R.id.emptyPlaceholder)
                if (emptyPlaceholder != null) {
                    missingId = R.id.goodBar
                    val goodBar: View? = ViewUtils.findChildViewById(view, R.id.goodBar)
                    if (goodBar != null) {
                        missingId = R.id.mediumBar
                        val mediumBar: View? = ViewUtils.findChildViewById(view, R.id.mediumBar)
                        if (mediumBar != null) {
                            missingId = R.id.sleepNoteIcon
                            val sleepNoteIcon = ViewUtils.findChildViewById(view, R.id.sleepNoteIcon) as ImageView?
                            if (sleepNoteIcon != null) {
                                val binding = ViewSleepnoteWidgetYearRowBinding(
                                    view as LinearLayout, badBar, countText, emptyPlaceholder, goodBar, mediumBar, sleepNoteIcon
                                )
                                // The holder gets a lambda rather than the current value of
                                // expanded, so after the toggle changes it, a notifyDataSetChanged
                                // rebind reads the new mode without recreating the holders.
                                return YearEntryViewHolder(binding, maxCount) { expanded }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
