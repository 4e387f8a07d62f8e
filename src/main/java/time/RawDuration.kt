/*
 * Holds a non-negative count of a ChronoUnit, orders values by their converted Duration, and
 * converts them to months.
 */
package time

import org.threeten.bp.Duration as DurationValue
import org.threeten.bp.temporal.ChronoUnit

data class RawDuration(val amount: Int, val unit: ChronoUnit) : Comparable<RawDuration> {

    init {
        require(amount >= 0) { "Invalid amount:$amount" }
    }

    fun toDuration(): DurationValue {
        // MONTHS and YEARS use estimated lengths, so 12 months and 1 year compare as equal while
        // the data class still treats them as unequal.
        return unit.duration.multipliedBy(amount.toLong())
    }

    fun toMonths(): Float {
        return when (unit) {
            ChronoUnit.MONTHS -> amount.toFloat()
            ChronoUnit.YEARS -> amount.toFloat() * 12
            // Weeks count as a quarter month, e.g. 2 weeks gives 0.5.
            ChronoUnit.WEEKS -> amount.toFloat() / 4
            else -> toDuration().seconds.toFloat() / ChronoUnit.MONTHS.duration.seconds
        }
    }

    override fun compareTo(other: RawDuration): Int = this.toDuration().compareTo(other.toDuration())

    companion object {
        // Any unit with amount 0 gives a zero Duration.
        val ZERO = RawDuration(0, ChronoUnit.MICROS)
    }
}
