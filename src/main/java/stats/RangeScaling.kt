package stats

import android.util.Range

/**
 * Maps value ranges onto the 0 to 1 height of a chart.
 */
object RangeScaling {
    /** [range] as fractions of [span] above [lower]. */
    @JvmStatic
    fun normalize(range: Range<Float>, lower: Float, span: Float): Range<Float> =
        Range((range.lower - lower) / span, (range.upper - lower) / span)
}
