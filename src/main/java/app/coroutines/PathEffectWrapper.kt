package app.coroutines

import recycler.SelectableHolder

/** Told which row of a picker list was tapped: the row's holder and its adapter position. */
fun interface PathEffectWrapper {
    fun onItemClicked(holder: SelectableHolder, position: Int)
}
