package app.paywall

import app.upgrade.AbstractSettingsScreen

/** The upgrade sheet's close tap: the sheet dismisses itself. */
object Close : AbstractSettingsScreen()
