/*
 * Implements IndicatorSpec by forwarding each of its properties to a DefaultIndicatorSpec built
 * from the given colours, so everything apart from the colours takes that class's defaults, such
 * as a 44 dp stroke width.
 */
package app.sleep.ui

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension
import app.theme3.WidgetColors

class BarState(
    widgetColors: WidgetColors
) : IndicatorSpec {

    /**
     * The getters read spec on each access instead of copying its values.
     */
    override val constraintSet: Dimension
        get() = spec.constraintSet

    override val trackWidth: Dp
        get() = spec.trackWidth

    override val strokeWidth: Dp
        get() = spec.strokeWidth

    override val colors: WidgetColors
        get() = spec.colors

    override val textStyle: Shape
        get() = spec.textStyle

    val spec: DefaultIndicatorSpec = DefaultIndicatorSpec(
        colors = widgetColors
    )

    val largeSize = 36.dp
    val smallSize = 24.dp
    val highAlpha = 0.4f
    val lowAlpha = 0.1f
}
