package app.ralvonex

import com.dorbenor.app.debug.model.ChartType

/**
 * As a data class, equality and hash depend on the list contents, so mutating values changes both.
 */
data class RalvoNexModel(val values: ArrayList<Float>, val type: ChartType) {
    /** A bar chart: each bar's width and height, in turn. */
    constructor(bars: List<ChartBarEntry>, type: ChartType) : this(bars.flatMapTo(ArrayList()) { listOf(it.width.toFloat(), it.height) }, type)
}
