/*
 * A click handler bound to one reminder item. Action 0 either toggles the item in an active
 * selection or asks the editor to open it. Any other action value turns selection mode on and
 * selects this item.
 */
package app.bedtime.reminder

import com.dorbenor.app.ui.model.BedtimeReminderUiItem

class ReminderItemAction(
    private val viewModel: ReminderEventHandler,
    private val item: BedtimeReminderUiItem,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        // The handler must be a ReminderEditorViewModel, or this cast throws on every invocation.
        val editorViewModel = viewModel as ReminderEditorViewModel
        when (action) {
            0 -> {
                // A click not consumed by the selection mode opens the editor
                if (!editorViewModel.uiState.selection.toggleItem(item)) {
                    editorViewModel.eventChannel.send(EditReminderAction(item.id))
                }
            }
            else -> {
                // Selection mode is enabled before the item is marked, so the item joins an active
                // selection.
                editorViewModel.uiState.selection.setEnabledState(true)
                item.setSelected(true)
            }
        }
    }
}
