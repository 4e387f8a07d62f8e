package databinding

import android.widget.ImageView
import android.widget.LinearLayout

/**
 * The views of view_sleepnote_widget_week_row, under the field names that WeekSleepNoteAdapter and
 * DayRowViewHolder use: b the row, c to t the dots of days one to seven, u the note's icon. kind is the
 * value the adapter passes along (4).
 */
class ViewSleepnoteWidgetWeekRowBinding(
    val b: LinearLayout,
    val c: ImageView,
    val d: ImageView,
    val e: ImageView,
    val f: ImageView,
    val i: ImageView,
    val s: ImageView,
    val t: ImageView,
    val u: ImageView,
    val kind: Int,
)
