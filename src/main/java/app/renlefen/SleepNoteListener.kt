package app.renlefen

/** The taps on the notes sheet's rows, handled by the sheet's view model. */
interface SleepNoteListener {

    fun onNoteClick(note: SleepNoteUi)

    fun onNoteLongClick(note: SleepNoteUi)

    fun onEditNoteClick(note: SleepNoteUi)

    fun onHideNoteClick(note: SleepNoteUi)

    fun onShowNoteClick(note: SleepNoteUi)

    fun onToggleEditModeClick()
}
