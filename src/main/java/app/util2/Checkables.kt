package app.util2

import app.ui.toggle.Checkable

/** Unchecks every item of a group. */
fun uncheckAll(items: Collection<Checkable>) {
    for (item in items) item.isChecked = false
}
