/*
 * Packs two unrelated callbacks into one function type: mode 0 is a constraint block placing
 * content between a header and a footer, and any other mode is a draw block that paints content
 * and then a horizontal gradient whose inner stops are transparent. The public constructors fix
 * the mode and store their arguments in untyped fields, which invoke casts back, so a receiver of
 * the wrong type for the mode throws ClassCastException.
 */
package app.sleep.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.theme3.AppDimens

class PersonalGoalTierConfig private constructor(
    val value: Int,
    val first: Any,
    val second: Any,
    val third: Any
) : (Any) -> Unit {
    override fun invoke(receiver: Any) {
        when (value) {
            0 -> {
                // Places the content between the header's bottom and the footer's top
                receiver as ConstrainScope
                receiver.centerHorizontallyTo(receiver.parent)
                val header = first as ConstrainedLayoutReference
                receiver.top.linkTo(
                    anchor = header.bottom
                )
                val footer = second as ConstrainedLayoutReference
                receiver.bottom.linkTo(
                    anchor = footer.top
                )
                receiver.height = (third as IndicatorSpec).constraintSet
            }
            else -> {
                // Moves the inner gradient stops in by the edge width on each side,
                // then draws the gradient over the content
                receiver as ContentDrawScope
                @Suppress("UNCHECKED_CAST")
                val colorStops = first as Array<Pair<Float, Color>>
                val edgeWidth = AppDimens.edgeWidth
                // For example, an edge width of 16 px on a 400 px wide area gives a start of 0.04
                // and an end of 0.96.
                val startFraction = with(second as Density) { edgeWidth.toPx() } / receiver.size.width
                colorStops[1] = startFraction to Color.Transparent
                val endFraction = 1.0f - with(third as Density) { edgeWidth.toPx() } / receiver.size.width
                colorStops[2] = endFraction to Color.Transparent
                // Content is drawn first so the gradient lands on top of it.
                receiver.drawContent()
                receiver.drawRect(Brush.horizontalGradient(*colorStops))
            }
        }
    }

    constructor(
        header: ConstrainedLayoutReference,
        footer: ConstrainedLayoutReference,
        spec: IndicatorSpec
    ) : this(0, header, footer, spec)

    constructor(
        colorStops: Array<Pair<Float, Color>>,
        startDensity: Density,
        endDensity: Density
    ) : this(1, colorStops, startDensity, endDensity)

}
