package app.logview

import nu.LocalDate

/**
 * One calendar day with its label and sleep-duration progress.
 */
data class WeekDay(
    val date: LocalDate,
    val label: String,
    val sleepDurationProgress: ds.d_2<Float>,
)
