package app.core

import app.settings.SettingsHolder

/**
 * Holds only a SettingsHolder reference.
 */
class SettingsHolder2(
    val settings: SettingsHolder
)
