/*
 * Passes one incoming value to a callback and to a MutableState in one of three ways chosen by
 * mode: list building through ScopeWrapper, an offset relative to a height, or text input.
 */
package app.layout

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize as ChartOffset

class StateBridgeLambda(
    val callback: Function1<Any?, *>,
    val state: MutableState<Any?>,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val scope = value as LazyListScope
                val scopeWrapper = ScopeWrapper(scope)
                callback.invoke(scopeWrapper)
                val headerState = state.value as StickyHeaderState
                headerState.scrollOffset = scopeWrapper.nextIndex
            }
            1 -> {
                // Offset relative to the stored height
                val offset = -(value as Float) / (state.value as ChartOffset).height
                callback.invoke(offset)
            }
            else -> {
                val text = value as String
                // The state is written before the callback runs, so the callback already reads the
                // new text.
                state.value = text
                callback.invoke(text)
            }
        }
    }
}
