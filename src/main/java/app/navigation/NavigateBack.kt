package app.navigation

import app.paywall.SheetAction

/** Sent by a view model to leave its screen (the paywall sheet, the success screen). */
object NavigateBack : SheetAction()
