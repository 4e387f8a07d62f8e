/*
 * Compose content for SoundRecordingsSettingsFragment, built in two layers. Index 0 wraps an
 * index-1 instance in ThemeUtils.ThemedPreview. Index 1 draws
 * SoundRecordingsScreens.SettingsScreen with a back action bound to the fragment. Both branches
 * skip their body when the Composer allows it.
 */
package app.recordings;

import app.theme3.ThemeUtils;

import com.dorbenor.app.ui.settings.recordings.SoundRecordingsSettingsFragment;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class SoundRecordingsSettingsContent implements Function2 {
    public final int index;
    public final SoundRecordingsSettingsFragment fragment;

    public SoundRecordingsSettingsContent(SoundRecordingsSettingsFragment soundRecordingsSettingsFragment, int i) {
        this.index = i;
        this.fragment = soundRecordingsSettingsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj2;
        SoundRecordingsSettingsFragment soundRecordingsSettingsFragment = this.fragment;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // Flags whose low two bits are 2 pass false here, which lets the Composer skip the
                // group; flags 3 always run the body.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(1721062190, new SoundRecordingsSettingsContent(soundRecordingsSettingsFragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // True when the fragment differs from the instance seen in the previous
                    // composition, which forces a new back action.
                    boolean zH = composer2.changedInstance(soundRecordingsSettingsFragment);
                    Object objK = composer2.rememberedValue();
                    // A new navigateBack reference is built only when h returns true or K yields
                    // Composer.Empty. Otherwise the value from K is reused.
                    if (zH || objK == Composer.Companion.getEmpty()) {
                        // A reference to the fragment's navigateBack: no parameters, boolean result.
                        Function0 functionReference = soundRecordingsSettingsFragment::navigateBack;
                        // Storing the reference lets later recompositions with the same fragment
                        // pass SettingsScreen the same Function0. For example, the first
                        // composition finds Empty and stores the reference, and a second
                        // composition with the same fragment reuses it.
                        composer2.updateRememberedValue(functionReference);
                        objK = functionReference;
                    }
                    SoundRecordingsScreens.SettingsScreen((Function0) objK, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
