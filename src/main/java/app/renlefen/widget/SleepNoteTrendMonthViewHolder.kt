/*
 * Draws one month-grid cell: the note's icon and a ring whose green, yellow and red arcs are the
 * good, medium and bad counts scaled against maxEntries, the largest total in the grid. A null
 * item turns the cell into its empty state.
 */
package app.renlefen.widget

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.holder.ComponentHolder
import com.dorbenor.app.ui.log.common.renlefen.views.SleepNoteTrendMonthEntryView
import renlefen.SleepNoteRatingCount

class SleepNoteTrendMonthViewHolder(
    private val binding: ComponentHolder,
    private val maxEntries: Int,
) : SleepNoteViewHolder(binding.primary as FrameLayout) {

    override fun bind(item: SleepNoteListItem?, position: Int) {
        // Items must be SleepNoteRatingCount or null; any other list item throws
        // ClassCastException.
        val entry = item as SleepNoteRatingCount?
        if (entry == null) {
            (binding.tertiary as ImageView).setVisibility(View.INVISIBLE)
            (binding.secondary as SleepNoteTrendMonthEntryView).setEmptyState(true)
            return
        }
        val sleepNote = entry.sleepNote
        val monthEntryView: SleepNoteTrendMonthEntryView = binding.secondary as SleepNoteTrendMonthEntryView
        val sleepNoteIconView: ImageView = binding.tertiary as ImageView
        monthEntryView.setEmptyState(false)
        sleepNoteIconView.setVisibility(View.VISIBLE)
        val entryView = binding.secondary as SleepNoteTrendMonthEntryView
        val res = entryView.context.resources
        res.getDrawable(sleepNote.sleepNoteIcon.iconRes, null)
        // Sweep angles are cumulative: each segment ends where the next one starts.
        val emptySweep = 360f * (entry.goodCount.toFloat() / maxEntries)
        // With maxEntries 8 and counts 2, 1, 1, green is 90°, yellow 135° and red 180°, so a note
        // at the maximum closes the ring at 360°.
        entryView.greenSweep = emptySweep
        val yellowSweep = 360f * (entry.mediumCount.toFloat() / maxEntries) + emptySweep
        entryView.yellowSweep = yellowSweep
        entryView.redSweep = 360f * (entry.badCount.toFloat() / maxEntries) + yellowSweep
        sleepNoteIconView.setImageResource(sleepNote.sleepNoteIcon.iconRes)
    }
}
