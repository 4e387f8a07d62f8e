package app.logs

/** Asks the session list to show the analytics dialog. */
object ShowAnalyticsDialog
