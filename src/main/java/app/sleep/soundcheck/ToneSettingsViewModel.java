/*
 * Keeps the tone setting as Compose mutable state, starting from the item that ToneSettingsItem
 * returns for a null argument.
 */
package app.sleep.soundcheck;

import com.dorbenor.app.model.ToneSettingsItem;

import app.holder.ComposerUpdater;
import androidx.compose.runtime.MutableState;

import app.util5.AppUtils;

public final class ToneSettingsViewModel extends ToneSettingsStateBase {
    public final MutableState toneState;

    public ToneSettingsViewModel() {
        ToneSettingsItem.Companion.getClass();
        this.toneState = ComposerUpdater.mutableStateOf(ToneSettingsItem.toneSettingFor(null));
    }
}
