package renlefen

import app.database.SleepNote
import trends.TrendsItem

data class SleepNoteRatingCount(
    val sleepNote: SleepNote,
    var goodCount: Int = 0,
    var mediumCount: Int = 0,
    var badCount: Int = 0,
) : TrendsItem {

    fun totalCount(): Int {
        return goodCount + mediumCount + badCount
    }
}
