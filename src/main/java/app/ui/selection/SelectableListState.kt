package app.ui.selection

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.ui.toggle.Selectable

/** A list screen's items and its multi-select mode (the bedtime reminder list). */
class SelectableListState {

    var items: List<Selectable> by mutableStateOf(emptyList())

    val selection = Selection()

    inner class Selection {
        var enabled: Boolean by mutableStateOf(false)
            private set

        /** Turning selection mode off clears every item's selection. */
        fun setEnabledState(enabled: Boolean) {
            this.enabled = enabled
            if (!enabled) items.forEach { it.isSelected = false }
        }

        /** Turns selection mode on or off and leaves the items' selection as it is. */
        fun setSelectionMode(enabled: Boolean) {
            this.enabled = enabled
        }

        /** Leaves selection mode (clearing the selection): true when it was on, false otherwise. */
        fun exitSelectionMode(): Boolean {
            if (!enabled) return false
            setEnabledState(false)
            return true
        }

        /** In selection mode a click toggles the item and is consumed (true); otherwise false. */
        fun toggleItem(item: Selectable): Boolean {
            if (!enabled) return false
            item.isSelected = !item.isSelected
            return true
        }
    }
}
