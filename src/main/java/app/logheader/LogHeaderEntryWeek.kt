/*
 * Week header data: day numbers, month name, current-week flag, gap flags.
 */
package app.logheader

data class LogHeaderEntryWeek(
    val dayNumber: Int,
    val dayRangeStart: Int,
    val dayRangeEnd: Int,
    val monthName: String,
    val isThisWeek: Boolean,
    val gapBefore: Boolean,
    val gapAfter: Boolean
)
