package app.core

import app.alarm4.PremiumRepository
import app.remoteconfig.RemoteConfigSource
import app.settings.SettingsHolder
import app.sleep.async.SleepSessionRepo

/**
 * Groups settings, remote config, premium and session sources in one holder.
 */
class AppStateHolder(
    val appSettings: SettingsHolder,
    val remoteConfigRepo: RemoteConfigSource,
    val premiumRepository: PremiumRepository,
    val sessionRepository: SleepSessionRepo
)
