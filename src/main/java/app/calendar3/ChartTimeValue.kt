package app.calendar3

import nu.e_2

/**
 * One chart point, pairing a day number with its time value.
 */
data class ChartTimeValue(
	val day: Int,
	val time: e_2,
)
