package events

import app.events.RenleFenEvent

/** Sent by a view model to tell its screen to close. */
object DismissEvent : RenleFenEvent
