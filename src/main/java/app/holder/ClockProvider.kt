package app.holder

import org.threeten.bp.LocalDate

/** The device clock's date, as the session summary reads it. */
object ClockProvider {
    fun today(): LocalDate = LocalDate.now()
}
