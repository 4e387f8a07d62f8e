package app.core

import app.alarm4.NightViewModel
import app.main.screen.SleepTrackingConfig
import app.settings.SleepSoundSource
import time.Clock2

/**
 * Holds its three dependencies in vals that are never reassigned.
 */
class RecordingDeps(
    internal val appStateRepository: NightViewModel,
    internal val settings: SleepSoundSource,
    internal val config: SleepTrackingConfig,
) {
    /**
     * True while a night runs: its recording started (the night's service clears the start when the
     * night ends) less than the longest session ago.
     */
    operator fun invoke(): Boolean {
        val start = settings.activeRecordingStartTime
        return start > 0L && Clock2.currentTimeMillis() - start < config.maxSessionLengthSeconds * 1000
    }
}
