package app.profile.preferences

/** The preferences screen goes back. */
object NavigateBack : PreferencesBase()

/** The preferences screen opens the device placement picker. */
object OpenDevicePlacement : PreferencesBase()

/** The preferences screen asks the system to exempt the app from battery optimization. */
object OpenBatteryOptimization : PreferencesBase()
