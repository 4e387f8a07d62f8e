@file:JvmName("ValuePicker")

package app.ui.picker

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.FloatContent
import kotlinx.collections.immutable.ImmutableList

/** The height of one row of the picker. */
private val rowHeight = 40.dp

/**
 * A vertical wheel over [items] showing [visibleCount] rows; the middle row is the selection. It
 * starts at [startIndex], snaps to a row after each scroll and then reports the index of the
 * selected item to [onChange]. [indicator] is drawn over the middle row; each row is drawn by
 * [item], by default [PickerItem] with [fraction].
 */
@Composable
fun Picker(
    items: ImmutableList<Any?>,
    modifier: Modifier?,
    startIndex: Int,
    visibleCount: Int,
    fraction: Float,
    onChange: ((Int) -> Unit)?,
    indicator: (@Composable (Modifier) -> Unit)?,
    item: (@Composable (Int, Any?) -> Unit)?,
) {
    val listState = rememberLazyListState(startIndex.coerceAtLeast(0))
    val currentOnChange = rememberUpdatedState(onChange)
    // The first visible row is the selected one: padding rows above and below centre it.
    val padding = visibleCount / 2
    LaunchedEffect(listState) {
        var reported = listState.firstVisibleItemIndex
        snapshotFlow { listState.isScrollInProgress }.collect { scrolling ->
            if (!scrolling && listState.firstVisibleItemIndex != reported) {
                reported = listState.firstVisibleItemIndex
                currentOnChange.value?.invoke(reported)
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    val rowContent = item ?: (FloatContent(fraction) as @Composable (Int, Any?) -> Unit)
    Box((modifier ?: Modifier).height(rowHeight * visibleCount)) {
        LazyColumn(
            state = listState,
            flingBehavior = rememberSnapFlingBehavior(listState),
            modifier = Modifier.fillMaxWidth().height(rowHeight * visibleCount),
        ) {
            items(padding) { Box(Modifier.height(rowHeight)) }
            items(items.size) { index ->
                Box(Modifier.fillMaxWidth().height(rowHeight)) { rowContent(index, items[index]) }
            }
            items(padding) { Box(Modifier.height(rowHeight)) }
        }
        indicator?.invoke(Modifier.fillMaxWidth().height(rowHeight).align(BiasAlignment(0f, 0f)))
    }
}

/** One row of the picker: the text of [value], placed across the row by [fraction] (-1 start, 0 centre, 1 end). */
@Composable
fun PickerItem(index: Int, value: Any?, fraction: Float) {
    Box(Modifier.fillMaxWidth().height(rowHeight)) {
        Text(value.toString(), Modifier.align(BiasAlignment(fraction, 0f)))
    }
}
