package app.chart

import app.database.SleepNote
import app.resources.ResourceProvider
import com.dorbenor.app.R
import com.dorbenor.app.renlefen.SleepNoteIcon

object ChartUtils {
    /**
     * The sleep notes that a new install starts with, named in the device language. The analytics
     * label stays the same in every language, so SleepNoteLocalizer matches stored notes by it.
     */
    @JvmStatic
    fun defaultRenleFen(resources: ResourceProvider): List<SleepNote> = listOf(
        SleepNoteIcon.CAFFEINE to (R.string.sleep_note_caffeine to "caffeine"),
        SleepNoteIcon.ALCOHOL to (R.string.sleep_note_alcohol to "alcohol"),
        SleepNoteIcon.LATE_MEAL to (R.string.sleep_note_late_meal to "late_meal"),
        SleepNoteIcon.EXERCISE to (R.string.sleep_note_exercise to "exercise"),
        SleepNoteIcon.STRESS to (R.string.sleep_note_stress to "stress"),
        SleepNoteIcon.NAP to (R.string.sleep_note_nap to "nap"),
    ).mapIndexed { index, (icon, text) ->
        SleepNote(
            sleepNoteId = 0L,
            name = resources.getString(text.first),
            sleepNoteIcon = icon,
            isDefault = true,
            order = index,
            analyticsLabel = text.second,
        )
    }

    /** value with the given number of decimals, as in "1.50" for (2, 1.5f) */
    @JvmStatic
    fun formatDecimals(decimals: Int, value: Float): String = "%.${decimals}f".format(value)
}
