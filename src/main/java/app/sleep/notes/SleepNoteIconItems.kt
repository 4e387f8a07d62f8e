package app.sleep.notes

import com.dorbenor.app.renlefen.SleepNoteIcon

/**
 * An item of the icon picker's outer list; [itemType] is its view type: 0 a category title, 1 a
 * row of icons, 2 a divider.
 */
internal abstract class BaseWaveView(val itemType: Int)

/** The title of one icon category. */
internal data class ClassificationInterest(val title: String) : BaseWaveView(itemType = 0)

/** The divider between two categories. */
internal object BarState : BaseWaveView(itemType = 2)

/** Told the icon that the user picked. */
typealias SleepNoteFunction = (SleepNoteIcon) -> Unit

/**
 * What the create/edit screen shows: [isVisible] shows the delete button (a custom note being
 * edited), [isCreate] titles the screen for editing an existing note.
 */
data class SleepNoteUiState(val isVisible: Boolean, val isCreate: Boolean)
