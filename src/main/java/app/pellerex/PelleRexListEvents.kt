package app.pellerex

/** Events of the dream journal list (PelleRexViewModel.subscriptions), handled by its fragment. */
object PelleRexBackEvent

/** Asks to confirm the deletion of the selected entries (result under "DeleteRequestKey"). */
object PelleRexDeleteEvent

/** Opens the editor for a new entry. */
object PelleRexOpenEvent

/** Opens the dream journal of the sleep session [sleepSessionId] that an entry of [sessionDate] belongs to. */
class SleepNoteRequest(val sessionDate: String, val sleepSessionId: Long)
