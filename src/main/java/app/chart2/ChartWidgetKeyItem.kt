/*
 * Holds one entry of a chart key, an image resource id plus three display strings, as an immutable
 * value compared and hashed by all four fields.
 */
package app.chart2

class ChartWidgetKeyItem(
    val image: Int,
    val title: String,
    val duration: String,
    val percentage: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartWidgetKeyItem) return false

        // Returns false at the first field that differs; strings are compared by content.
        if (image != other.image) return false
        if (title != other.title) return false
        if (duration != other.duration) return false
        if (percentage != other.percentage) return false

        return true
    }

    /**
     * No null guards are needed, since every field is non-null.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + percentage.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChartWidgetKeyItem(image=$image, title=$title, duration=$duration, " +
                "percentage=$percentage)"
    }
}
