package app.ui.logoptions

/** Dismisses the session options sheet once its work is done. */
object SleepEventsDismissEvent : SessionAction()
