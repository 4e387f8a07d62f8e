package app.databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The views of view_sleep_note_entry, one sleep note of the notes sheet, under the names its
 * adapter reads: b the row, c the label, d the note button, e edit, f hide, i the icon,
 * s the persisted mark, t the selected mark, u show. kind is always 3.
 */
class ViewSleepNoteEntryBinding(
    val b: LinearLayout,
    val c: TextView,
    val d: ImageView,
    val e: ImageView,
    val f: ImageView,
    val i: ImageView,
    val s: ImageView,
    val t: ImageView,
    val u: ImageView,
    val kind: Int,
) : ViewBinding {

    override fun getRoot(): LinearLayout = b
}
