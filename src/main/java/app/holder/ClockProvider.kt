package app.holder

import org.threeten.bp.LocalDate

/** The date of the clock in place (Clock2: the fixed one while a file is replayed), as the session summary reads it. */
object ClockProvider {
    fun today(): LocalDate = time.Clock2.today()
}
