package flows

import app.settings.SleepSoundSource
import kotlinx.coroutines.flow.StateFlow

/** The setting that [read] takes from [settings], as a flow: its current value, then each change (PropertyStateFlows). */
fun <T> settingsStateFlow(settings: SleepSoundSource, read: (SleepSoundSource) -> T): StateFlow<T> =
    PropertyStateFlows.observe(settings, read)
