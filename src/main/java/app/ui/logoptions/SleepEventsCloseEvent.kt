package app.ui.logoptions

/** Closes the session options sheet. */
object SleepEventsCloseEvent : SessionAction()
