package app.placement

/** The placement sheet's button handlers under the name that the screen actions call them by. */
typealias PlacementCallbacks = app.ui.placement.PlacementEventHandler
