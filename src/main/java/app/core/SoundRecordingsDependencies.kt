/*
 * Bundles a SoundRecordingRepository with a SleepSoundSource in one read-only holder.
 */
package app.core

import app.charts.SoundRecordingRepository
import app.settings.SleepSoundSource

class SoundRecordingsDependencies(
  val soundRecordingsRepository: SoundRecordingRepository,
  val appSettings: SleepSoundSource
)
