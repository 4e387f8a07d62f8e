/*
 * Wraps one SleepSoundSource so it can be passed around as a single value.
 */
package app.core

import app.settings.SleepSoundSource

class AppSettingsHolder(
    val appSettings: SleepSoundSource,
)
