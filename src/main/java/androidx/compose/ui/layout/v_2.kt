package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/** Compose UI's layout-position modifiers under the short name that the compiled bodies call. */
object v_2 {
    /** Modifier.onGloballyPositioned(onPositioned) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun o(modifier: Modifier, onPositioned: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)

    /** Modifier.layoutId(layoutId) */
    @JvmStatic
    fun l(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)
}
