/*
 * Holds indicator settings fixed at construction, mapping each constructor argument onto an
 * IndicatorSpec property: width becomes strokeWidth, shape becomes textStyle and
 * constrainedContentHeight becomes constraintSet.
 */
package app.sleep.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension
import app.theme3.AppDimens
import app.theme3.WidgetColors

class DefaultIndicatorSpec(
    width: Dp = 44.dp,
    override val colors: WidgetColors,
    trackWidth: Dp = AppDimens.edgeWidth,
    shape: Shape = RoundedCornerShape(AppDimens.cornerRadius),
    constrainedContentHeight: Dimension = Dimension.wrapContent
) : IndicatorSpec {

    /**
     * The wrapContent default lets the content area take its own height; pass a fixed Dimension to
     * force one.
     */
    override val constraintSet: Dimension = constrainedContentHeight

    override val trackWidth: Dp = trackWidth

    override val strokeWidth: Dp = width

    override val textStyle: Shape = shape

}
