package app.recording2

/**
 * The request tag of the dialog that asks before a recording is deleted.
 */
object DeleteDialogType
