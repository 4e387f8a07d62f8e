package player

/** The controller view that a list of text options inflates its rows with (its context). */
typealias SessionController = android.view.View
