package app.configapi

import app.configdata.ConfigDefaults

/**
 * Stand-in for Firebase Remote Config's settings (firebase-config is served by no registry here):
 * the minimum time between two fetches, in seconds.
 */
class ConfigSettings {
    var fetchInterval: Long = ConfigDefaults.defaultFetchInterval
}
