/*
 * Only holds the app's sleep sound settings source, with no methods.
 */
package app.core

import app.settings.SleepSoundSource

class SettingsHolder(
    val appSettings: SleepSoundSource,
)
