package timeutil

import kotlin.math.roundToLong

/** The date [date] (epoch milliseconds) moved by [seconds], to the nearest millisecond; negative moves back. */
fun shiftBySeconds(seconds: Double, date: Long): Long = date + (seconds * 1000.0).roundToLong()
