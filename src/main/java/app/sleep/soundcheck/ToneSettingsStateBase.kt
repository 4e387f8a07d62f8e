package app.sleep.soundcheck

import app.screens.ToneSettingsUiKt

/**
 * Adds nothing to ToneSettingsUiKt; it is the state type the tone settings screen reads.
 */
abstract class ToneSettingsStateBase : ToneSettingsUiKt {
    /** Tone onboarding is not finished yet: no tone to show. */
    object Idle : ToneSettingsStateBase()
}
