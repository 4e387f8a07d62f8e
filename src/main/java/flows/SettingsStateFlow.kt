package flows

import app.settings.SleepSoundSource
import ls.FlowState

/** The setting that [read] takes from [settings], as a flow: its current value, then each change (PropertyStateFlows). */
fun <T> settingsStateFlow(settings: SleepSoundSource, read: (SleepSoundSource) -> T): FlowState<T> =
    FlowState(PropertyStateFlows.observe(settings, read))
