/*
 * Holds one bar: a LineSegment plus its list of GapRange entries.
 */
package app.chart

data class Bar(
    val line: LineSegment,
    val gaps: List<GapRange>,
)
