/*
 * Holds the nested horizontal RecyclerView that shows one category's icon row.
 */
package app.sleep.notes

import androidx.recyclerview.widget.RecyclerView

class SleepNoteIconRowViewHolder(
    val recyclerView: RecyclerView
) : RecyclerView.ViewHolder(recyclerView)
