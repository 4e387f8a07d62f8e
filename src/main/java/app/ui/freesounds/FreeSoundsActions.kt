package app.ui.freesounds

/** The free sounds sheet's actions, as its screen's action references name their owner. */
typealias FreeSoundsActions = ComposeScreens
