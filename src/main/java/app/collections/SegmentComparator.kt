package app.collections

import renlefen.SleepNoteRatingCount

/**
 * Orders a chart's note rating counts with the most rated note first.
 */
class SegmentComparator : Comparator<SleepNoteRatingCount> {
    override fun compare(a: SleepNoteRatingCount, b: SleepNoteRatingCount): Int = b.totalCount().compareTo(a.totalCount())
}
