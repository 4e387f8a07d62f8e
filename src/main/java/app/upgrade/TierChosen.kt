package app.upgrade

/** A purchase made from the upgrade sheet went through; the sheet then shows the success screen. */
object TierChosen : AbstractSettingsScreen()
