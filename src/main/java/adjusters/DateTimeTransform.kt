package adjusters

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Date-time steps by kind. Kind 27 (ClockSource.refreshFixedTime): the given time of day, today.
 */
class DateTimeTransform(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        27 -> (value as LocalDateTime).with(LocalDate.now())
        else -> value
    }
}
