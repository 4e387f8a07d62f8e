/*
 * Holds a calendar date with its UTC instant; ordering compares only utcTimeMillis, never year,
 * month or day.
 */
package androidx.compose.material3.internal

data class CalendarDate(val year: Int, val month: Int, val dayOfMonth: Int, val utcTimeMillis: Long) : Comparable<CalendarDate> {
    override fun compareTo(other: CalendarDate): Int {
        return this.utcTimeMillis.compareTo(other.utcTimeMillis)
    }
}
