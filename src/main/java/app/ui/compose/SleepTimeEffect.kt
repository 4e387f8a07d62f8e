/*
 * Suspending collectors that push Compose snapshot changes outward. One records the first visible
 * list index once scrolling stops; the other forwards each selected time to a callback.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import app.time.TimeOfDay

internal suspend fun trackFirstVisibleItem(
    listState: MutableState<LazyListState>,
    firstVisibleItem: MutableState<Int>
) {
    // Captured once. If listState is swapped, emissions stop, because the filter requires the same
    // instance.
    val state = listState.value
    snapshotFlow { state.isScrollInProgress }
        .filter { scrolling -> !scrolling && listState.value === state }
        .map { state.firstVisibleItemIndex }
        .distinctUntilChanged()
        .collect { firstVisibleItem.value = it }
}

internal suspend fun notifySelectedTime(
    selectedTime: MutableState<TimeOfDay>,
    onTimeSelected: (TimeOfDay) -> Unit
) {
    snapshotFlow { selectedTime.value }.collect(onTimeSelected)
}
