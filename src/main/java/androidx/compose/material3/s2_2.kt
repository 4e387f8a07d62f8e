package androidx.compose.material3

import androidx.compose.animation.core.animate
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.compose.SelectionInteraction
import app.ui.compose.ValueSwitchSelectionToken
import app.ui.compose.readFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The wheel picker's settle action: moves [offset] to the token's item, [itemExtent] per item, then
 * reports the selection to [interactionSource] and, when the token asks for it, to [onSelectedIndex].
 */
class s2_2(
    private val scope: CoroutineScope,
    private val onSelectedIndex: (Int) -> Unit,
    private val interactionSource: MutableInteractionSource?,
    private val offset: MutableState<Any?>,
    private val itemExtent: State<Any?>,
) : (ValueSwitchSelectionToken) -> Unit {
    private var job: Job? = null

    override fun invoke(token: ValueSwitchSelectionToken) {
        job?.cancel()
        job = scope.launch {
            val target = readFloatState(itemExtent) * token.index
            animate(offset.value as Float, target) { value, _ -> offset.value = value }
            interactionSource?.emit(SelectionInteraction(token.index))
            if (token.notifyChange) onSelectedIndex(token.index)
        }
    }
}
