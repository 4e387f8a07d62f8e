package app.paywall

import app.upgrade.AbstractSettingsScreen

/** The upgrade sheet asks to open the store page (to update Google Play services). */
object OpenStore : AbstractSettingsScreen()
