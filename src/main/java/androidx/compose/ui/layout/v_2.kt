/*
 * Wraps Compose UI layout-position modifiers and MultiMeasureLayout as static functions that take
 * plain Function types and cast them to the typed lambdas the library expects. Each modifier
 * function returns modifier with the new element chained on, and a runs a layout in the caller's
 * composition.
 */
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

    /** Modifier.onPlaced(onPlaced) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun n(modifier: Modifier, onPlaced: Function1<*, *>): Modifier =
        modifier.onPlaced(onPlaced as (LayoutCoordinates) -> Unit)

    /** MultiMeasureLayout(modifier, content, measurePolicy) at the composer's place */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun a(modifier: Modifier, content: Function2<*, *, *>, measurePolicy: MeasurePolicy, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The layout is wrapped in a parameterless composable lambda and invoked with the caller's
        // composer and a changed value of 0, so the caller's changed flags are not passed on.
        // content is expected to be a parameterless composable lambda.
        val layout: @androidx.compose.runtime.Composable () -> Unit = {
            MultiMeasureLayout(modifier, content as @androidx.compose.runtime.Composable () -> Unit, measurePolicy)
        }
        (layout as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** Measurable.layoutId */
    @JvmStatic
    fun i(measurable: Measurable): Any? = measurable.layoutId
}
