package app.compose.input

import androidx.recyclerview.widget.DiffUtil

/** The two row lists of a diff; rows are the same, and unchanged, when they are equal. */
class TaggedHolder(
    val oldItems: List<*>,
    val newItems: List<*>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
