package app.navigation

/** The sound check is over or cancelled: its screen closes. */
object CloseSoundCheck
