package app.policy

import flows.PropertyStateFlows
import app.settings.SleepSoundSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class SleepSettingsHolder(
    settings: SleepSoundSource
) {

    /**
     * Bumping this counter makes combine recompute, but distinctUntilChanged still drops a value
     * equal to the last one.
     */
    val _event = MutableStateFlow(0)

    /** The settings menu's name for [_event]: each tap on its gold row bumps it. */
    val debugTaps get() = _event

    // Re-emits the observed settings value whenever the event counter changes
    val state: Flow<Any?> = PropertyStateFlows.observe(settings) { it.debugIsOverlayVisible }
        .combine(_event) { value, _ -> value }
        .distinctUntilChanged()

}
