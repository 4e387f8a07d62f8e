/*
 * Bundles a SleepSoundSource and a RemoteConfigManager into one read-only holder.
 */
package app.core

import app.remoteconfig.RemoteConfigManager
import app.settings.SleepSoundSource

class SettingsRemoteConfigDependencies(
  val settings: SleepSoundSource,
  val firebaseRemoteConfig: RemoteConfigManager
)
