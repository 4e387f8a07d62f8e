/*
 * Lets the user drag reorder rows vertically and mirrors every move into the repository's working
 * order. onMove applies one remove-and-insert to both the adapter list and
 * WidgetOrderRepository.workingOrder, so the two must start with the same entries in the same
 * order. onSelectedChanged fades and enlarges a dragged row, and clearView resets it.
 */
package app.coroutine

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ReorderWidgetsTouchCallback(
    val fragment: ReorderWidgetsFragment
) : ItemTouchHelper.Callback() {

    /**
     * Runs when a drag ends; the reset matters because recycled row views would otherwise keep the
     * drag look.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        viewHolder.itemView.apply {
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
        }
    }

    // Rows can be dragged up and down; swiping is disabled.
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val adapter = recyclerView.adapter as ReorderWidgetsAdapter

        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition

        // Removing then inserting moves one entry: [A, B, C, D] moved from 0 to 2 gives [B, C, A,
        // D].
        adapter.widgets.add(toPosition, adapter.widgets.removeAt(fromPosition))
        adapter.notifyItemMoved(fromPosition, toPosition)

        val viewModelOrder = fragment.viewModel.widgetOrderRepository.workingOrder
        viewModelOrder.add(toPosition, viewModelOrder.removeAt(fromPosition))

        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        viewHolder?.itemView?.apply {
            if (actionState == 2) {
                alpha = 0.5f
                scaleX = 1.05f
                scaleY = 1.05f
            }
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
