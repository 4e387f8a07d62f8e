/*
 * Event pairing a sleep session id with an optional SleepNote; it extends RenleFenModelBase.
 */
package app.renlefen

import app.database.SleepNote

data class AddEditSleepNoteEvent(
    val sleepSessionId: Long,
    val sleepNote: SleepNote?,
): RenleFenModelBase()
