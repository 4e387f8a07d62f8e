package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/** Compose UI's layout-position modifiers under the short name that the compiled bodies call. */
object v_2 {
    /** Modifier.onGloballyPositioned(onPositioned) */
    @JvmStatic
    fun o(modifier: Modifier, onPositioned: Function1<LayoutCoordinates, Unit>): Modifier = modifier.onGloballyPositioned(onPositioned)

    /** Modifier.layoutId(layoutId) */
    @JvmStatic
    fun l(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)
}
