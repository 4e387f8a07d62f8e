/*
 * Base holder that SleepNoteAdapter binds through, with null for padding rows.
 */
package app.renlefen.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SleepNoteViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: SleepNoteListItem?, position: Int)
}
