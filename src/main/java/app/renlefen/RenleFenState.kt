/*
 * Holds the note screen's shown and hidden note lists.
 */
package app.renlefen

data class RenleFenState(
    val notesShown: List<SleepNoteUi>,
    val notesHidden: List<SleepNoteUi>,
) {
    /**
     * Computed once, shown notes first; moveNote positions index into this list.
     */
    val allNotes = notesShown + notesHidden

    override fun toString(): String = "RenleFen(notesShown=$notesShown, notesHidden=$notesHidden)"
}
