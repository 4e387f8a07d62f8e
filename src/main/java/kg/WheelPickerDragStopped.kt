package kg

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.compose.ValueSwitchSelectionToken
import app.ui.compose.readFloatState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt

/** The wheel picker's drag end: hands [settle] the item nearest to [offset], [itemExtent] per item, as a notifying selection. */
class WheelPickerDragStopped(
    private val settle: Function1<*, *>,
    private val offset: MutableState<Any?>,
    private val itemExtent: State<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope, Float) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        val index = ((offset.value as Float) / readFloatState(itemExtent)).roundToInt()
        (settle as (ValueSwitchSelectionToken) -> Unit).invoke(ValueSwitchSelectionToken(index, 6))
    }
}
