/*
 * Pairs a day number with a time of day, both fixed once built.
 */
package app.calendar3

import org.threeten.bp.LocalTime as e_2

data class ChartTimeValue(
	val day: Int,
	val time: e_2,
)
