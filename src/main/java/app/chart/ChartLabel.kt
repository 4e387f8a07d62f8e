/*
 * The text of one chart label, its float position and optional decorations.
 */
package app.chart

data class ChartLabel(
    val label: CharSequence,
    val position: Float,
    val decorations: List<Any> = emptyList(),
)
