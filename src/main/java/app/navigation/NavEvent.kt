package app.navigation

/** An event that a screen's view model sends for its host to act on (navigate, close, report a result). */
interface NavEvent
