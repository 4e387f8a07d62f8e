package app.sleep.ui

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.Dimension
import app.theme3.WidgetColors

interface IndicatorSpec {

    // Height of the constrained content area
    val constraintSet: Dimension

    // Shape of the indicator's background
    val textStyle: Shape
    val colors: WidgetColors
    /**
     * Minimum height of the header and footer rows in ChannelViewModel.
     */
    val strokeWidth: Dp
    val trackWidth: Dp

}
