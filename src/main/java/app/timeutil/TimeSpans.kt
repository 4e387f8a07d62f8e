package app.timeutil

import kotlin.math.floor
import la.l_2
import nu.a_2
import nu.e_2

interface TimeSpans {

    fun e_2.truncateToUnit(baseUnit: a_2): e_2 {
        val seconds = this.w0().toFloat()
        // Rounds down to a whole multiple of baseUnit.a, then takes it modulo Day.a so the result
        // stays within one day.
        return e_2.o0(floor(seconds / baseUnit.a).toInt() * baseUnit.a % Day.a)
    }

    fun e_2.durationBetween(past: e_2): a_2 {
        val pastSeconds = past.w0().toLong()
        var seconds = this.w0().toLong()

        // Handle wrap around midnight
        if (seconds < pastSeconds) {
            // Adding 86400 seconds makes a past time later in the day count as the previous day.
            seconds += a_2.d(0, l_2.Z(86400, 1L)).a
        }

        return a_2.d(0, seconds - pastSeconds)
    }

    companion object {
        val Day: a_2 = a_2.d(0, l_2.Z(86400, 1L))
    }

}
