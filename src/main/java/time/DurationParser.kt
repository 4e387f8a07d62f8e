/*
 * Reads a period such as "P3W" into a RawDuration of an amount and a day, week, month or year
 * unit. Text that doesn't fit throws IllegalArgumentException or UnsupportedOperationException.
 */
package time

import java.util.Locale
import org.threeten.bp.temporal.ChronoUnit

object DurationParser {

    val NAIVE_REGEX = "P(\\d+)([D|W|M|Y])".toRegex()

    fun parse(value: String): RawDuration {
        // Locale.UK keeps uppercasing independent of the device locale, so "p2w" is read as "P2W".
        val raw = value.uppercase(Locale.UK)

        // find looks anywhere in the text and stops at the first match, so "P1Y2M" yields only one
        // year.
        val durationTokens = NAIVE_REGEX.find(raw)
            ?: throw IllegalArgumentException("Unable to find DurationNaiveRegex in '$value'")

        // Digit runs too large for Int, such as "P99999999999D", fail here.
        val amount = durationTokens.groupValues[1].toIntOrNull()
            ?: throw IllegalArgumentException("Unable to parse '${durationTokens.groupValues[1]}' to int, rawValue:'$value'")

        val unit = when (durationTokens.groupValues[2]) {
            "D" -> ChronoUnit.DAYS
            "W" -> ChronoUnit.WEEKS
            "M" -> ChronoUnit.MONTHS
            "Y" -> ChronoUnit.YEARS
            else -> throw UnsupportedOperationException("Unsupported unit, rawValue:'$value'")
        }

        return RawDuration(amount, unit)
    }
}
