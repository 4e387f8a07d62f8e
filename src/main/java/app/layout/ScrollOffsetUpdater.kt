/*
 * Subtracts the inset, converted by dpToPx, from each collected value and stores the non-negative
 * remainder as a Dp; for example, 300 minus 100 gives 200.
 */
package app.layout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.FlowCollector
import ui.dpToPx

internal class ScrollOffsetUpdater(
    private val inset: Dp,
    private val density: Density,
    private val offsetState: MutableState<Dp>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val top = value.toFloat() - dpToPx(inset, density)
        offsetState.value = with(density) { top.coerceAtLeast(0f).toDp() }
    }
}
