package app.sleep.soundcheck;

import app.screens.ToneSettingsUiKt;

/**
 * Adds nothing to ToneSettingsUiKt; it is the state type the tone settings screen reads.
 */
public abstract class ToneSettingsStateBase implements ToneSettingsUiKt {
}
