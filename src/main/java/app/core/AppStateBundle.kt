/*
 * Pairs the sound settings source with the night view model, exposing both.
 */
package app.core

import app.alarm4.NightViewModel
import app.settings.SleepSoundSource

class AppStateBundle(
    val settings: SleepSoundSource,
    val appStateRepository: NightViewModel,
)
