/*
 * Holds mutable good, medium and bad tallies for one SleepNote list item; totalCount sums them
 * again on each call.
 */
package renlefen

import app.database.SleepNote
import app.renlefen.widget.SleepNoteListItem

data class SleepNoteRatingCount(
    val sleepNote: SleepNote,
    var goodCount: Int = 0,
    var mediumCount: Int = 0,
    var badCount: Int = 0,
) : SleepNoteListItem {

    fun totalCount(): Int {
        return goodCount + mediumCount + badCount
    }
}
