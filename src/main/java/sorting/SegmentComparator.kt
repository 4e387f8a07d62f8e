package sorting

import app.renlefen.widget.SleepNoteAdapterEntry

/**
 * Orders the week widget's rows as the month and year widgets order theirs: the note rated on the most
 * days first. kind is the value WeekSleepNoteWidget passes (28).
 */
class SegmentComparator(val kind: Int) : Comparator<SleepNoteAdapterEntry> {
    override fun compare(a: SleepNoteAdapterEntry, b: SleepNoteAdapterEntry): Int =
        b.weekDayDots.count { it != null }.compareTo(a.weekDayDots.count { it != null })
}
