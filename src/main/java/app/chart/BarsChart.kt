/*
 * Pairs a list of Bars with chart components; EMPTY has no bars and default components.
 */
package app.chart

data class BarsChart(
    val bars: List<Bars>,
    val chartComponents: ChartComponents,
) {
    companion object {
        val EMPTY = BarsChart(
            bars = emptyList(),
            chartComponents = ChartComponents.Default
        )
    }
}
