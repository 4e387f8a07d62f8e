/*
 * Holds one chart bar as an immutable value with value-based equality, hashing and text, so bars
 * can be compared or used as keys by content rather than identity.
 */
package app.chart2

class ChartBar(
    val index: Int,
    val start: Float,
    val end: Float,
    val value: String?,
    val color: Int,
    val isPlaceHolder: Boolean,
    val gaps: List<*>,
    val hasMultipleSessions: Boolean,
) {
    /**
     * Short form for plain bars: value is null, gaps are empty and hasMultipleSessions is false,
     * while the fourth and fifth arguments become color and isPlaceHolder.
     */
    constructor(
        index: Int,
        startValue: Float,
        finishValue: Float,
        reel: Int,
        rainbowKey: Boolean,
    ) : this(index, startValue, finishValue, null, reel, rainbowKey, emptyList<Any>(), false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ChartBar) return false

        // Floats are compared with compareTo, so two NaN starts count as equal and 0.0 differs
        // from -0.0, which matches the Float hashCode used below.
        return index == other.index && start.compareTo(other.start) == 0 && end.compareTo(
            other.end
        ) == 0 && value == other.value && color == other.color && isPlaceHolder == other.isPlaceHolder && gaps == other.gaps && hasMultipleSessions == other.hasMultipleSessions
    }

    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + color.hashCode()
        result = 31 * result + isPlaceHolder.hashCode()
        result = 31 * result + gaps.hashCode()
        result = 31 * result + hasMultipleSessions.hashCode()
        return result
    }

    override fun toString(): String {
        return "Bar(index=$index, start=$start, end=$end, value=$value, color=$color, isPlaceHolder=$isPlaceHolder, gaps=$gaps, hasMultipleSessions=$hasMultipleSessions)"
    }
}
