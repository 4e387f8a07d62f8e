/*
 * Groups the settings holder, remote config source, premium state and sleep session repository as
 * read-only properties of one object.
 */
package app.core

import app.alarm4.PremiumStateManager as PremiumRepository
import app.remoteconfig.RemoteConfigManager as RemoteConfigSource
import app.sleep.async.SleepSessionRepo

class AppStateHolder(
    val appSettings: SettingsHolder,
    val remoteConfigRepo: RemoteConfigSource,
    val premiumRepository: PremiumRepository,
    val sessionRepository: SleepSessionRepo
)
