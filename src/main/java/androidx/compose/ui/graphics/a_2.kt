package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** Compose UI's graphics-layer modifier under the short name that the compiled bodies call. */
object a_2 {
    /** Modifier.graphicsLayer(block) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, block: Function1<*, Unit>): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
}
