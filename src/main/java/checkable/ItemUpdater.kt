package checkable

import app.ui.toggle.Checkable

/**
 * Applies a tap on item to the checked items that the map holds under group.
 */
interface ItemUpdater {
    fun MutableMap<Any?, Collection<Checkable>>.apply(item: Checkable, group: Any?)
}
