/*
 * Turns a two-argument callback into a one-argument function, choosing by a type code how the
 * single incoming value is split into two arguments. Type 0 reads a layout's height and passes it
 * with index 0. Type 1 reads the layout's vertical offset inside its parent and passes it with
 * index 1. Any other type reads an animation's current value and velocity.
 */
package app.pellerex

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.math.roundToInt

class ForwardingCallback(
    type: Int,
    callback: Function2<*, *, *>,
) : Function1<Any, Unit> {
    
    private val type = type
    private val callback = callback
    
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value1: Any) {
        
        val type = this.type
        val x = this.callback as (Any?, Any?) -> Any?
        
        when (type) {
            
            0 -> {
                val height = (value1 as LayoutCoordinates).size.height
                x(0, height)
            }
            
            1 -> {
                value1 as LayoutCoordinates
                // With no parent, the offset falls back to zero. The y value is rounded to whole
                // pixels, so 12.5 becomes 13.
                val topOffset = ((value1.parentLayoutCoordinates?.localPositionOf(
                    sourceCoordinates = value1,
                    relativeToSource = Offset.Zero
                ) ?: Offset.Zero).y).roundToInt()
                x(1, topOffset)
            }
            
            else -> {
                value1 as AnimationScope<Float, AnimationVector1D>
                
                val value = value1.value
                // The velocity is kept as a one-dimensional vector and converted back to a plain
                // Float before forwarding.
                val velocity = Float.VectorConverter.convertFromVector(value1.velocityVector)
                x(value, velocity)
            }
            
        }
    }

}
