package app.home2

/** The home screen's settings button: open the sleep settings sheet. */
object Settings : SettingItem()
