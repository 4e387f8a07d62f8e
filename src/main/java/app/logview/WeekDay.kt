/*
 * One calendar day with its label and sleep-duration progress values.
 */
package app.logview

import org.threeten.bp.LocalDate

data class WeekDay(
    val date: LocalDate,
    val label: String,
    val sleepDurationProgress: kotlinx.collections.immutable.ImmutableList<Float>,
)
