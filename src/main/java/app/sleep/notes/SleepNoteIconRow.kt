/*
 * A category's icons as one list entry, shown with view type 1.
 */
package app.sleep.notes

import com.dorbenor.app.renlefen.SleepNoteIcon

internal data class SleepNoteIconRow(
    val items: List<SleepNoteIcon>
) : BaseWaveView(itemType = 1) {

    override fun toString(): String = "Row(items=$items)"
}
