/*
 * List row of view type 1 wrapping one note, keyed by its id.
 */
package app.renlefen

data class NoteItem(
    val item: SleepNoteUi,
) : SleepNoteSelection(
    1, // viewType
    item.id, // id
    true,
) {
    override fun toString(): String = "Note(item=$item)"
}
