/*
 * Holds one sleep note row's binding and exposes its premium dot as a Boolean property.
 */
package app.renlefen

import android.view.View
import databinding.SleepNoteItemBinding
import delegates.ComposeFormState
import androidx.recyclerview.widget.RecyclerView.ViewHolder as l1_2

class NoteViewHolder(
    binding: SleepNoteItemBinding,
) : l1_2(binding.root) {

    /**
     * Reads true only when the dot is VISIBLE; setting false uses GONE, so the dot takes no layout
     * space.
     */
    var isPremiumDotVisible: Boolean by run<NoteViewHolder, ComposeFormState> {
        val view = { binding.premiumDot }
        ComposeFormState(
            { view().visibility == View.VISIBLE },
            { view().visibility = if (it) View.VISIBLE else View.GONE },
        )
    }
}
