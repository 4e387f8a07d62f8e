/*
 * Radio-style check: an enabled item has its group's items passed to uncheckAll and is then
 * checked itself, while a disabled item is left untouched.
 */
package checkable

import app.ui.toggle.Checkable
import app.util2.uncheckAll

class CheckAction : ItemAction(), ItemUpdater {
    override fun MutableMap<Any?, Collection<Checkable>>.apply(item: Checkable, group: Any?) {
        if (!item.isEnabled) return

        this[group]?.let { uncheckAll(it) }
        item.isChecked = true
    }
}
