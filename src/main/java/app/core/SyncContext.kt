package app.core

import app.charts.SoundRecordingRepository
import app.settings.SettingsStore

/** What [RetentionCleanupJob] works with: the settings and the recording repository. */
class SyncContext(
    val settings: SettingsStore,
    val recordingRepository: SoundRecordingRepository
)
