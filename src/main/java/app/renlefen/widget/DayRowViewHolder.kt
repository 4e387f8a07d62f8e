/*
 * Binds one row of the week widget: the note's icon plus seven day dots, taken from a
 * SleepNoteAdapterEntry, or cleared when the adapter passes null for a padding row.
 */
package app.renlefen.widget

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import databinding.ViewSleepnoteWidgetWeekRowBinding as v_2
import com.dorbenor.app.R

class DayRowViewHolder(
    private val binding: v_2,
) : SleepNoteViewHolder(binding.b as LinearLayout) {

    private val dots = listOf(
        binding.c as ImageView,
        binding.d as ImageView,
        binding.e as ImageView,
        binding.f as ImageView,
        binding.i as ImageView,
        binding.s as ImageView,
        binding.t as ImageView
    )

    override fun bind(item: SleepNoteListItem?, index: Int) {
        val entry = item as SleepNoteAdapterEntry?
        val root: View = binding.b as LinearLayout
        val sleepNoteIcon = binding.u as ImageView
        // Row backgrounds alternate by position, so index 2 is transparent and index 3 gets
        // white_03.
        root.setBackgroundResource(
            if (index % 2 == 0) android.R.color.transparent else R.color.white_03
        )
        // Holders are recycled, so a padding row must hide any icons left over from an earlier
        // binding.
        if (entry == null) {
            sleepNoteIcon.visibility = View.INVISIBLE
            dots.forEach { it.visibility = View.INVISIBLE }
            return
        }

        sleepNoteIcon.visibility = View.VISIBLE
        sleepNoteIcon.setImageResource(entry.sleepNote.sleepNoteIcon.iconRes)
        // dots[i] follows weekDayDots[i], so more than seven levels would overrun the list.
        // INVISIBLE keeps the gap, so later dots stay in place.
        entry.weekDayDots.forEachIndexed { index, dot ->
            dots[index].visibility = if (dot == null) View.INVISIBLE else View.VISIBLE
            if (dot != null) {
                dots[index].setImageResource(dot.iconRes)
            }
        }
    }
}
