package app.core

import app.alarm4.NightViewModel
import app.main.screen.SleepTrackingConfig
import app.settings.SleepSoundSource

/**
 * Holds its three dependencies in vals that are never reassigned.
 */
class RecordingDeps(
    internal val appStateRepository: NightViewModel,
    internal val settings: SleepSoundSource,
    internal val config: SleepTrackingConfig,
)
