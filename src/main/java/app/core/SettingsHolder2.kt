package app.core


/**
 * Holds only a SettingsHolder reference.
 */
class SettingsHolder2(
    val settings: SettingsHolder
)
