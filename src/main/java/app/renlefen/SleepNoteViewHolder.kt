/*
 * Holds one note row's binding along with the adapter and listener it needs. The value passed to
 * the base holder is cast to LinearLayout, so any other type fails when the holder is created.
 */
package app.renlefen

import android.widget.LinearLayout
import app.renlefen.SleepNoteListener as SleepNoteActions
import app.databinding.ViewSleepNoteEntryBinding as v_2
import androidx.recyclerview.widget.RecyclerView.ViewHolder as SelectableHolder

class SleepNoteViewHolder(
    val derivative: RenleFenAdapter,
    val binding: v_2,
    val renleFenViewModel: SleepNoteActions
) : SelectableHolder(binding.b as LinearLayout) {
    val renleFenAdapter: RenleFenAdapter
        get() = derivative

    val listener: SleepNoteActions
        get() = renleFenViewModel
}
