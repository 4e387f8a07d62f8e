/*
 * Holds one date's level, which may be null, with its session count and selected session index.
 */
package app.calendar3

import com.dorbenor.app.ui.log.month.data.DayEntryLevel
import org.threeten.bp.LocalDate as c_2

data class DayEntry(
	val localDate: c_2,
	val level: DayEntryLevel?,
	val numSessions: Int,
	val selectedSessionIndex: Int,
)
