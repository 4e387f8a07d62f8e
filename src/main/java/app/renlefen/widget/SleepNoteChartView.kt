/*
 * Defines the shared base for sleep-note chart views. Subclasses receive trend data through
 * bindData and resize their lists through setMaxEntries. The static groupEntries helper turns
 * multi-day data into one rating tally per note, ordered by SegmentComparator. The expand listener
 * is stored here so subclasses can drive an expand button from it.
 */
package app.renlefen.widget

import android.content.Context
import android.widget.FrameLayout
import app.database.SleepNote
import app.collections.SegmentComparator
import app.ui.screens.ExpandClickable as ChartBarEntry
import renlefen.SleepNoteRatingCount
import renlefen.RenleFenTrendsMultiDayEntry

abstract class SleepNoteChartView(ctx: Context) : FrameLayout(ctx, null, 0) {

    @JvmField
    var expandListener: ChartBarEntry? = null
    var data: RenleFenTrendsMultiDayEntry? = null

    fun setShowExpandButtonListener(listener: ChartBarEntry?) {
        expandListener = listener
    }

    companion object {
        fun groupEntries(data: RenleFenTrendsMultiDayEntry): List<SleepNoteRatingCount> {
            val segmentCount = HashMap<SleepNote, SleepNoteRatingCount>()
            for (day in data.dayValues) {
                for (note in day.renleFen) {
                    // getOrPut adds a note the first time it is seen, even on a day whose ordinal
                    // is not 1 to 3, so such a note still yields an entry with zero counts. For
                    // example, a note seen on days with ordinals 1, 3 and 0 ends with bad 1,
                    // medium 0 and good 1.
                    segmentCount.getOrPut(note) { SleepNoteRatingCount(note) }.let { ratingCount ->
                        // Dot type ordinals 1, 2 and 3 count as bad, medium and good ratings
                        when (day.dotType.ordinal) {
                            1 -> ratingCount.badCount++
                            2 -> ratingCount.mediumCount++
                            3 -> ratingCount.goodCount++
                        }
                    }
                }
            }
            if (segmentCount.isEmpty()) {
                return emptyList()
            }
            return segmentCount.values.toList().sortedWith(SegmentComparator())
        }
    }

    abstract fun setMaxEntries(maxEntries: Int)

    abstract fun bindData(data: RenleFenTrendsMultiDayEntry, minEntries: Int, maxEntries: Int, maxCount: Int)
}
