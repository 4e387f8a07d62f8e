package app.core

/** The session was stopped too soon to be kept (RecordingLengthCheck). */
object TooShortWarning : IncompleteBase()

/** The recording started only seconds ago (RecordingLengthCheck). */
object StartedRecently : IncompleteBase()
