/*
 * Holds one session's date, value range, gaps and multiple-sessions flag as an immutable value
 * that is compared and hashed by all four fields.
 */
package app.chart2

import android.util.Range

class SessionRange(
    val date: Long,
    val range: Range<Double>,
    val gaps: List<*>,
    val hasMutlipleSessions: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionRange) return false

        if (date != other.date) return false
        // Ranges match when their bounds are equal, and gaps match element by element in order.
        if (range != other.range) return false
        if (gaps != other.gaps) return false
        if (hasMutlipleSessions != other.hasMutlipleSessions) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash uses the same four fields as equals, in the same order.
        var result = date.hashCode()
        result = 31 * result + range.hashCode()
        result = 31 * result + gaps.hashCode()
        result = 31 * result + hasMutlipleSessions.hashCode()
        return result
    }

    override fun toString(): String {
        return "SessionRange(" +
                "date=$date, " +
                "range=$range, " +
                "gaps=$gaps, " +
                "hasMutlipleSessions=$hasMutlipleSessions" +
                ")"
    }
}
