package androidx.compose.material3.internal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.layout.LayoutHelperBase
import app.ui.compose.readFloatState

/** The wheel picker's largest offset: its length along [axis] ([itemSize], a packed l3.l_2) less one item's [itemExtent]. */
class s(
    private val axis: LayoutHelperBase,
    private val itemSize: MutableState<Any?>,
    private val itemExtent: State<Any?>,
) : () -> Float {
    override fun invoke(): Float = axis.toInt((itemSize.value as l3.l_2).a) - readFloatState(itemExtent)
}
