package app.core

import app.settings.SleepSoundSource

/**
 * Holds only the settings source (Koin builds it from SleepSoundSource).
 */
class SettingsHolder2(
    val settings: SleepSoundSource
)
