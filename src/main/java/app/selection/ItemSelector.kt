package app.selection

import app.ui.toggle.Checkable
import checkable.ItemUpdater

/**
 * Applies a tap on a checkable item to the groups that [selectables] holds when the tap comes,
 * through [stateChangeAction] (CheckAction: one checked item a group; ToggleAction: flips it).
 */
class ItemSelector(
    val selectables: () -> Map<*, Collection<Checkable>>,
    val stateChangeAction: ItemUpdater
) {
    fun toggle(item: Checkable, group: Any?) {
        @Suppress("UNCHECKED_CAST")
        val groups = selectables() as MutableMap<Any?, Collection<Checkable>>
        with(stateChangeAction) { groups.apply(item, group) }
    }
}
