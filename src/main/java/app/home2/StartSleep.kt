package app.home2

/** The home screen's sleep button: MainActivity starts the sleep flow, as the bottom bar's sleep button does. */
object StartSleep : SettingItem()
