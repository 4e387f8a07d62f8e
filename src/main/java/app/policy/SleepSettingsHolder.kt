package app.policy

import app.settings.SleepSoundSource
import kotlinx.coroutines.flow.MutableStateFlow

class SleepSettingsHolder(
    settings: SleepSoundSource
) {

    /**
     * The debug taps so far: each tap on Me's divider (ActionInvoker kind 1) bumps it; debug mode
     * is on once it is above zero.
     */
    val _event = MutableStateFlow(0)

    /** The settings menu's name for [_event]: each tap on its gold row bumps it. */
    val debugTaps get() = _event

    /** The debug state that Me's debug row and the settings menu's debug options follow: the taps. */
    val state get() = _event

}
