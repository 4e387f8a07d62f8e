/*
 * Holds four untyped chart lists; EMPTY supplies an instance with every list empty.
 */
package app.chartmodel

class ChartData(
    val curveTypes: List<*>,
    val phases: List<*>,
    val dataLabels: List<*>,
    val microAwakenings: List<*>
) {
    companion object {
        val EMPTY = ChartData(emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>())
    }
}
