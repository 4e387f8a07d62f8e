package app.database

/**
 * The name under which the session and note code use [SleepSessionSleepNote], a row linking a
 * session to a note.
 */
typealias SleepSessionNoteLink = SleepSessionSleepNote
