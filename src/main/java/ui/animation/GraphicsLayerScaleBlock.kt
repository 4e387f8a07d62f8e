package ui.animation

import b2.o0_2

class GraphicsLayerScaleBlock(val value: Float, val transformOrigin: Long, val transform: (Float) -> Number) : (o0_2) -> Unit {

    override fun invoke(graphicsLayerScope: o0_2) {
        // The transform runs once, and its result feeds both l and m.
        val tx = transform(value).toFloat()
        with(graphicsLayerScope) {
            r(transformOrigin)
            l(tx)
            m(tx)
        }
    }
}
