package app.chart

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.text.toAnnotatedString

interface ChartTheme {
    val strokeWidth: Float
    val width: Float
    val height: Float
    val color: Color
    val labelStyle: TextStyle
    val valueStyle: TextStyle
    val gap: Float
    val padding: Float

    /**
     * The cast holds at runtime because a receiver function type is a one-argument function.
     * ChartLambda gets the CacheDrawScope as p.
     */
    @Suppress("UNCHECKED_CAST")
    fun Modifier.decorate(
        items: List<*>,
    ): Modifier = drawWithCache(ChartLambda(items, 0) as CacheDrawScope.() -> DrawResult)

    /**
     * Labels are kept to one line, so longer text does not wrap.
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
