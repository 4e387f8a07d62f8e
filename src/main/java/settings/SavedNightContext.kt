package settings

import org.threeten.bp.LocalDate

/** The night screen's context of one day: the [date] it was picked and its [contextId]. */
data class SavedNightContext(
    val date: LocalDate,
    val contextId: Int,
)
