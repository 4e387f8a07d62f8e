package app.track

/** The Track screen's list action (ActionInvoker kind 28, onListClicked): the fragment opens the session list. */
object OpenSessionList : TrackEvent()
