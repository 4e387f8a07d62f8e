/*
 * Holds one box-and-whisker mark of a chart as an immutable value that is compared and hashed by
 * every field, so marks with the same ranges, centre, colours and placeholder flag are
 * interchangeable.
 */
package app.chart2

import android.util.Range

class ChartWhisker(
    val index: Int,
    val whiskerRange: Range<Float>,
    val boxRange: Range<Float>,
    val center: Float,
    val boxColor: Int,
    val topColor: Int,
    val bottomColor: Int,
    val isPlaceholder: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ChartWhisker) return false

        // Ranges are compared with their own equals and the centre with compareTo, so NaN equals
        // NaN; all eight fields must match.
        return index == other.index
                && whiskerRange == other.whiskerRange
                && boxRange == other.boxRange
                && center.compareTo(other.center) == 0
                && boxColor == other.boxColor
                && topColor == other.topColor
                && bottomColor == other.bottomColor
                && isPlaceholder == other.isPlaceholder
    }

    /**
     * Folds each field into the hash with multiplier 31 in declaration order, using the same
     * fields as equals so that equal whiskers hash alike.
     */
    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + whiskerRange.hashCode()
        result = 31 * result + boxRange.hashCode()
        result = 31 * result + center.hashCode()
        result = 31 * result + boxColor.hashCode()
        result = 31 * result + topColor.hashCode()
        result = 31 * result + bottomColor.hashCode()
        result = 31 * result + isPlaceholder.hashCode()
        return result
    }

    override fun toString(): String {
        return "Whisker(index=$index, whiskerRange=$whiskerRange, boxRange=$boxRange, " +
                "center=$center, boxColor=$boxColor, topColor=$topColor, bottomColor=$bottomColor, " +
                "isPlaceholder=$isPlaceholder)"
    }
}
