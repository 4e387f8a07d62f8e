package analytics2

import app.database.SleepNote

/**
 * The label by which a chosen sleep note is sent with an analytics event, by kind: 0 a default
 * note by its analytics label, 1 a custom note by its name.
 */
class SleepNoteItemLabel(private val kind: Int) : (Any?) -> CharSequence {

    override fun invoke(p1: Any?): CharSequence {
        val note = p1 as SleepNote
        return when (kind) {
            0 -> note.analyticsLabel ?: note.name
            else -> note.name
        }
    }
}
