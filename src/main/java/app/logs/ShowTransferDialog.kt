package app.logs

/** Asks the session list to show the transfer dialog. */
object ShowTransferDialog
