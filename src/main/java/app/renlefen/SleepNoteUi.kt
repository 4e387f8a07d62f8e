/*
 * Pairs a stored SleepNote with its selection state and a visibility flag, copying its id, name
 * and icon.
 */
package app.renlefen

import app.database.SleepNote
import com.dorbenor.app.ui.renlefen.SelectedState

data class SleepNoteUi(
    val sleepNote: SleepNote,
    val selectedState: SelectedState,
    val isShowing: Boolean,
) {
    val id = sleepNote.sleepNoteId
    val text = sleepNote.name
    val icon = sleepNote.sleepNoteIcon
}
