/*
 * Drag-to-reorder handling for the bottom sheet's note list: only enabled items can be dragged,
 * and each new from/to pair is forwarded to the sheet's view model as moveNote with a target
 * section. The last pair is remembered until the gesture ends.
 */
package app.renlefen

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.dorbenor.app.ui.renlefen.NoteSection
import com.dorbenor.app.ui.renlefen.RenleFenBottomSheet
import androidx.recyclerview.widget.ItemTouchHelper.Callback as ItemTouchCallback
import androidx.recyclerview.widget.RecyclerView.ViewHolder as SelectableHolder
import kotlinx.coroutines.launch

class RenleFenDragCallback(
    val sheet: RenleFenBottomSheet,
) : ItemTouchCallback() {
    var lastPositions: Pair<Int, Int> = -1 to -1

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: SelectableHolder
    ): Int {
        val enabled = (sheet.adapter.items.getOrNull(viewHolder.bindingAdapterPosition)?.enabled == true)
        // up, down, left and right
        val flags = if (enabled) 15 else 0
        // Drag flags sit at bit 16 and up and idle flags in the low bits, while swipe bits stay
        // zero, so items drag but never swipe; an enabled item gives 983055.
        return (flags shl 16) or flags
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: SelectableHolder,
        target: SelectableHolder
    ): Boolean {
        return if (viewHolder.itemViewType != target.itemViewType)
            false
        else if (sheet.adapter.items.getOrNull(target.bindingAdapterPosition)?.enabled == true) {
            val from = sheet.adapter.notePositionOf(viewHolder)
            val to = sheet.adapter.notePositionOf(target)
            // ItemTouchHelper can call onMove again for the same pair; only a new pair is
            // forwarded and reported as true.
            val changed = lastPositions.first != from || lastPositions.second != to
            if (changed) {
                val viewModel = sheet.viewModel
                // notes dropped before the hidden section header stay shown
                val hiddenStart = sheet.adapter.items.indexOfFirst { it is SleepNoteEmpty }
                val section = if (to < hiddenStart) NoteSection.SHOWN else NoteSection.HIDDEN
                viewModel.viewModelScope.launch {
                    viewModel.moveNote(from, to, section)
                }
                lastPositions = Pair(from, to)
            }
            changed
        } else false
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: SelectableHolder) {
        super.clearView(recyclerView, viewHolder)
        // Resetting lets the next gesture forward a move even to the same positions.
        lastPositions = -1 to -1
    }

    override fun onSwiped(viewHolder: SelectableHolder, direction: Int) {}
}
