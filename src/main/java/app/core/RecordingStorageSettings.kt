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
    val getUsableSpace: GetUsableSpace,

    /**
     * Tells whether sound recordings are enabled
     */
    val soundRecordingsEnabled: PremiumEligibility
)
