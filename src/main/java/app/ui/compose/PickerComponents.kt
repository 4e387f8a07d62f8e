package app.ui.compose

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import q1.composableAs

object PickerComponents {
    /**
     * A wheel of picker cells that snaps to a cell: the cell at index i shows items(i), drawn by
     * content (index, value). The wheel has no end, so items repeats its values.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun scrollablePicker(
        items: Function1<*, *>,
        state: LazyListState,
        contentPadding: PaddingValues,
        modifier: Modifier,
        userScrollEnabled: Boolean,
        content: Any,
        composer: Composer,
        changed: Int,
    ) {
        val valueAt = items as (Int) -> Any?
        val cell: (Int, Any?, Composer, Int) -> Unit = composableAs(content)
        val picker: @Composable () -> Unit = {
            LazyColumn(
                modifier, state, contentPadding, flingBehavior = rememberSnapFlingBehavior(state),
                userScrollEnabled = userScrollEnabled,
            ) {
                items(Int.MAX_VALUE) { index -> cell(index, valueAt(index), currentComposer, 0) }
            }
        }
        (picker as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
