package app.core

import app.settings.SettingsStore

/**
 * Wraps the settings needed by the sound recording feature
 */
class SoundRecordingSettings(
    val settings: SettingsStore,

    /**
     * Tells whether sound recordings are enabled
     */
    val soundRecordingsEnabled: PremiumEligibility
)
