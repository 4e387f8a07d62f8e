package app.renlefen

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Graphics-layer settings, chosen by [kind]: 3 draws the layer offscreen first, so that what is
 * drawn on it (the support bar's band) blends with the layer's own pixels only.
 */
class w_2(private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        when (kind) {
            3 -> scope.compositingStrategy = CompositingStrategy.Offscreen
            else -> throw IllegalArgumentException("w_2 kind $kind")
        }
    }
}
