package app.core

import app.settings.SettingsStore

/**
 * Wraps the settings and function references
 * needed by the recording storage
 */
class RecordingStorageSettings(

    val settings: SettingsStore,

    /**
     * local device usable space provider
     */
    val contextHolder: ContextHolder,

    /**
     * Tells whether sound recordings are enabled
     */
    val soundRecording: PremiumEligibility
)
