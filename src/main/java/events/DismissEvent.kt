package events

/** Sent by a view model to tell its screen to close. */
object DismissEvent
