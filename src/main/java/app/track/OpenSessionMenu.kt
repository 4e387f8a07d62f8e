package app.track

/** The Track menu's event under the name that the menu button's action posts. */
internal typealias OpenSessionMenu = ContextMenu
