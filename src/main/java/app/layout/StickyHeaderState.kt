/*
 * Groups the list's state: a header predicate, the LazyListState and snapshot values. scrollOffset
 * is a plain var that StateBridgeLambda sets.
 */
package app.layout

import androidx.compose.foundation.lazy.LazyListState as LayoutState
import runtime.SnapshotIntState
import app.holder.SnapshotState

class StickyHeaderState(
    val isStickyHeader: (Int) -> Boolean,
    val lazyListState: LayoutState
) {

    var scrollOffset: Int = 0
    val headerOffsetState: SnapshotIntState = SnapshotIntState(0)
    val pinnedState: SnapshotIntState = SnapshotIntState(0)
    val fraction: SnapshotState = SnapshotState(1f)
    val activeState: SnapshotIntState = SnapshotIntState(0)
}
