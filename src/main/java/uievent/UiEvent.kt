package uievent

import app.events.RenleFenEvent

/** Marker for the one-off events that a view model sends to its screen. */
interface UiEvent : RenleFenEvent
