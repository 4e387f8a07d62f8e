package app.timeutil

import kotlin.math.floor
import org.threeten.bp.Duration as a_2
import org.threeten.bp.LocalTime as e_2

interface TimeSpans {

    fun e_2.truncateToUnit(baseUnit: a_2): e_2 {
        val seconds = this.toSecondOfDay().toFloat()
        // Rounds down to a whole multiple of baseUnit, then takes it modulo Day so the result
        // stays within one day.
        return e_2.ofSecondOfDay(floor(seconds / baseUnit.seconds).toLong() * baseUnit.seconds % Day.seconds)
    }

    fun e_2.durationBetween(past: e_2): a_2 {
        val pastSeconds = past.toSecondOfDay().toLong()
        var seconds = this.toSecondOfDay().toLong()

        // Handle wrap around midnight
        if (seconds < pastSeconds) {
            // Adding 86400 seconds makes a past time later in the day count as the previous day.
            seconds += Day.seconds
        }

        return a_2.ofSeconds(seconds - pastSeconds)
    }

    companion object {
        val Day: a_2 = a_2.ofSeconds(86400)
    }

}
