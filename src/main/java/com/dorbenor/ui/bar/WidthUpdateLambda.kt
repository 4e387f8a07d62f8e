/*
 * Layout callback that writes a node's measured width, in pixels, into shared state.
 */
package com.dorbenor.ui.bar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class WidthUpdateLambda(val type: Int, val width: MutableState<Int>) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        width.value = coordinates.size.width
    }
}
