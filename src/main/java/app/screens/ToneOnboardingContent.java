/*
 * Builds the composable body of ToneOnboardingFragment in two levels. Kind 0 wraps
 * ThemeUtils.ThemedPreview around a kind-1 instance of this class, created through q1.g_2.d. Kind
 * 1 reads the fragment's lazy SoundCheckViewModel and renders ComposeWidgets.Screen from its
 * uiState. Both levels call skipToGroupEnd when shouldExecute returns false.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import kotlin.Lazy;
import app.theme3.ThemeUtils;

import com.dorbenor.app.ui.toneonboarding.ToneOnboardingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToneOnboardingContent implements Function2 {
    public final int kind;
    public final ToneOnboardingFragment fragment;

    public ToneOnboardingContent(ToneOnboardingFragment toneOnboardingFragment, int kind) {
        this.kind = kind;
        this.fragment = toneOnboardingFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The first test is false only when the low two bits equal 2. For example, changed
                // 6 gives false and changed 7 gives true.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Builds a new kind-1 instance on each run and passes 6 as the flags to
                    // ThemedPreview.
                    ThemeUtils.ThemedPreview(q1.g_2.d(1821165882, new ToneOnboardingContent(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The field is held as Object and cast to Lazy; getValue is called once for the
                // state and once for the view model.
                Object viewModel = this.fragment.viewModelLazy;
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // Passes 0 as the changed flags to Screen.
                    ComposeWidgets.Screen(((SoundCheckViewModel) ((Lazy) viewModel).getValue()).uiState, (SoundCheckViewModel) ((Lazy) viewModel).getValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
