package app.core

import app.remoteconfig.UpgradeScreenProvider
import app.settings.SettingsStore

/**
 * Wraps the settings and the remote config
 */
class RemoteConfigSettings(
    val settings: SettingsStore,

    val remoteConfig: UpgradeScreenProvider
) {

    /**
     * Plain field starting at 0, so it is not stored with the settings.
     */
    var lastSyncTime = 0L
}
