/*
 * Holds one sleep session card for the log list, with its preformatted date, time in bed, rating,
 * progress, chart and note icons. Selection lives in a mutableStateOf, so Compose readers see
 * every change.
 */
package sessionlog

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import app.ui.toggle.Selectable
import app.chart.SleepPhasesChartData
import kotlinx.collections.immutable.ImmutableList
import com.dorbenor.app.model.SleepRating
import app.database.SleepSession
import app.sleep.ui.CircularProgressIndicatorItem
import com.dorbenor.app.renlefen.SleepNoteIcon

/**
 * UI item representing a sleep session card with computed stats and selection state.
 */
class SleepSessionItem(
    val sleepSession: SleepSession,
    override val spanCount: Int,
    val date: CharSequence,
    val timeInBed: AnnotatedString,
    val rating: SleepRating,
    val durationProgress: ImmutableList<CircularProgressIndicatorItem>,
    val phasesChartData: SleepPhasesChartData,
    val renleFen: ImmutableList<SleepNoteIcon>,
) : SessionLogItem(), Selectable {

    /**
     * The click action writes this session id as lastSyncTime.
     */
    val startMillis = sleepSession.sleepSessionId
    /**
     * efficiency copies durationSeconds unchanged.
     */
    val efficiency: Double = sleepSession.durationSeconds

    /**
     * Selection and expansion share the single expanded flag, so setSelected(true) also makes
     * expanded.value true and the two never differ.
     */
    override fun isSelected(): Boolean = expanded.value

    override fun setSelected(b: Boolean) {
        expanded.value = b
    }

    var alpha = 1f

    val expanded = mutableStateOf(false)
}
