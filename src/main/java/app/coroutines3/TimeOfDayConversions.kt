package app.coroutines3

import app.time.TimeOfDay
import org.threeten.bp.LocalTime

/** The clock time of a TimeOfDay, whose value packs hours and minutes as hhmm. */
fun TimeOfDay.toDuration(): LocalTime = LocalTime.of(time / 100, time % 100)
