package app.belmenia

import org.threeten.bp.LocalDate

/** The defaults of the daily belmenia settings. */
object BelmeniaCatalog {
    /** The last-seen date of settings that were never stored: the day they are first read. */
    fun defaultBelmenia(): LocalDate = LocalDate.now()
}
