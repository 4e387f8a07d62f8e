package androidx.compose.ui.layout

import androidx.compose.ui.unit.Density

/**
 * ui's ParentDataModifier under the short name that the modifier bodies use: the parent data that a child
 * carries is the value of [g0], whatever an outer modifier gave.
 */
interface b1_2 : ParentDataModifier {
    fun Density.g0(): Any?

    override fun Density.modifyParentData(parentData: Any?): Any? = g0()
}
