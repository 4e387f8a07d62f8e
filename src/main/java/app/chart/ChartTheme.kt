/*
 * Defines the sizes, styles and colors a chart is drawn with, plus shared helpers: decorate paints
 * the given items behind a composable's content, and drawText shows chart text.
 */
package app.chart

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.text.toAnnotatedString

interface ChartTheme {
    val strokeWidth: Float
    val width: Float
    val height: Dp
    val color: CornerRadius
    val radius: Float
    val labelStyle: TextStyle
    val valueStyle: TextStyle
    val gapPx: Float
    val padding: Dp

    /** The gap between neighbouring chart parts, in dp. */
    fun spacing(): Dp

    /**
     * Draws the items, the chart's line decorations, behind the content.
     */
    fun Modifier.decorate(
        items: List<*>,
    ): Modifier = drawWithCache { onDrawBehind { ChartLambdaHelpers.drawSoundGrid(this, items) } }

    /**
     * The text is converted to an annotated string and limited to a single line.
     */
    @Composable
    fun drawText(
        text: CharSequence,
        style: TextStyle,
        modifier: Modifier,
        textAlign: TextAlign,
    ) = Text(
        text = text.toAnnotatedString(),
        modifier = modifier,
        textAlign = textAlign,
        maxLines = 1,
        style = style,
    )

    operator fun Float.times(other: Float): Float = this * other
}
