/*
 * Flips an item's checked state within its group, but never unchecks the group's last checked
 * item; a group missing from the map does nothing.
 */
package checkable

import app.ui.toggle.Checkable
import app.util2.uncheckAll

class ToggleAction : ItemAction(), ItemUpdater {
    override fun MutableMap<Any?, Collection<Checkable>>.apply(item: Checkable, group: Any?) {
        val items = this[group] ?: return

        val checkedCount = items.count { it.isChecked }
        val isItemChecked = item.isChecked

        if (checkedCount == 1 && isItemChecked) return

        // With only B checked, toggling A clears the group and then sets A from its saved
        // unchecked state, so A ends checked.
        if (checkedCount == 1 && !isItemChecked) {
            uncheckAll(items)
        }

        item.isChecked = !isItemChecked
    }
}
