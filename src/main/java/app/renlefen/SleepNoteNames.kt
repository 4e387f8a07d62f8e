package app.renlefen

import app.database.SleepNote

// The names the notes model (RenleFenViewModel) reads SleepNote's fields under.
val SleepNote.id: Long get() = sleepNoteId
val SleepNote.index: Int get() = order
/** A showing note is listed with the favourites, before the hidden ones. */
val SleepNote.isFavorite: Boolean get() = isShowing
val SleepNote.isPersisted: Boolean get() = isPersistent
