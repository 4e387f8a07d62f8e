package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** Compose UI's graphics-layer modifier under the short name that the compiled bodies call. */
object a_2 {
    /** Modifier.graphicsLayer(block) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, block: Function1<*, Unit>): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)

    /** Modifier.graphicsLayer(scaleX, scaleY, alpha); a set mask bit (0 scaleX, 1 scaleY, 2 alpha) leaves that property at its default. */
    @JvmStatic
    fun c(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, transformOrigin: Long, shape: Any?, mask: Int): Modifier =
        modifier.graphicsLayer(
            scaleX = if (mask and 1 != 0) 1f else scaleX,
            scaleY = if (mask and 2 != 0) 1f else scaleY,
            alpha = if (mask and 4 != 0) 1f else alpha,
        )
}
