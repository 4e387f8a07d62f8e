package app.renlefen.widget

import androidx.recyclerview.widget.RecyclerView

/**
 * maxEntries is mutable so a widget can expand or collapse the list without rebuilding the
 * adapter.
 */
abstract class SleepNoteAdapter(
    val minEntries: Int,
    var maxEntries: Int,
    val entries: List<SleepNoteListItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Positions past the end of entries are bound as empty rows.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SleepNoteViewHolder).bind(if (position < entries.size) entries[position] else null, position)
    }

    // Shows at most maxEntries rows, but never fewer than minEntries.
    override fun getItemCount(): Int {
        // minEntries wins over maxEntries: 10 entries with max 3 and min 5 shows 5 rows.
        return entries.size.coerceAtMost(maxEntries).coerceAtLeast(minEntries)
    }
}
