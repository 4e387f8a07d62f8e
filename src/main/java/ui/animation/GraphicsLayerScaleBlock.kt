package ui.animation

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

class GraphicsLayerScaleBlock(val value: Float, val transformOrigin: Long, val transform: (Float) -> Number) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        // The transform runs once, and its result feeds both scaleX and scaleY.
        val tx = transform(value).toFloat()
        with(graphicsLayerScope) {
            // The origin comes packed: pivot x in the high 32 bits, pivot y in the low ones.
            this.transformOrigin = TransformOrigin(
                Float.fromBits((this@GraphicsLayerScaleBlock.transformOrigin shr 32).toInt()),
                Float.fromBits(this@GraphicsLayerScaleBlock.transformOrigin.toInt())
            )
            scaleX = tx
            scaleY = tx
        }
    }
}
