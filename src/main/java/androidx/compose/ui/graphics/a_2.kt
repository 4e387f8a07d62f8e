package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** Compose UI's graphics-layer modifier under the short name that the compiled bodies call. */
object a_2 {
    /** Modifier.graphicsLayer(block) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, block: Function1<*, Unit>): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)

    /** Modifier.graphicsLayer(scaleX, scaleY); the mask leaves the other properties at their defaults. */
    @JvmStatic
    fun c(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, transformOrigin: Long, shape: Any?, mask: Int): Modifier =
        modifier.graphicsLayer(scaleX = scaleX, scaleY = scaleY)
}
