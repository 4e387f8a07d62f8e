package app.holder

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/** The runtime's MutableFloatState under the short name that the code creates it by: [h] reads it, [i] sets it. */
class d1(value: Float) : MutableFloatState by mutableFloatStateOf(value) {
    fun h(): Float = floatValue

    fun i(value: Float) {
        floatValue = value
    }
}
