/*
 * Compose content lambdas for a tone settings fragment, chosen by kind. Kind 0 places a new kind 1
 * instance of this same class inside a themed preview. Kind 1 fetches the fragment's view model
 * and draws the tone settings content from the state it holds at that moment. Both branches jump
 * to the end of their group when the composer allows a skip, so nothing is redrawn.
 */
package app.sleep.soundcheck;

import com.dorbenor.app.ui.settings.tone.ToneSettingsFragment;

import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.Lazy;

import app.theme3.ThemeUtils;

public final /* synthetic */ class ToneSettingsContent implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ToneSettingsFragment fragment;

    public /* synthetic */ ToneSettingsContent(ToneSettingsFragment toneSettingsFragment, int i) {
        this.kind = i;
        this.fragment = toneSettingsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The changed flags drive the skip test: changed = 2 gives the arguments (false,
                // 0), and changed = 1 gives (true, 1).
                int changed = (Integer) obj2;
                // Skip when the inputs are unchanged.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The nested lambda is this class with kind 1, so the preview renders the
                    // branch below.
                    ThemeUtils.ThemedPreview(q1.g_2.d(-755370900, new ToneSettingsContent(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Object viewModel = this.fragment.getViewModel();
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The state value is read afresh on each run that is not skipped, and it must
                    // be a ToneSettingsStateBase or the cast throws.
                    ToneSettingsScreens.ToneSettingsContent((ToneSettingsStateBase) ((SoundCheckViewModel) viewModel).state.getValue(), (SoundCheckViewModel) viewModel, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
