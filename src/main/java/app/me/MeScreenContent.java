/*
 * Builds the composable body of MeFragment in two levels. Kind 0 wraps ThemeUtils.ThemedPreview
 * around a kind-1 instance of this class, created through q1.g_2.d. Kind 1 reads the fragment's
 * lazy MeViewModel and renders MeScreenKt.MeContent from its uiStateHolder. Both levels call
 * skipToGroupEnd instead of drawing when shouldExecute returns false.
 */
package app.me;

import androidx.compose.runtime.Composer;
import kotlin.Lazy;
import app.theme3.ThemeUtils;

import com.dorbenor.app.ui.me.MeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MeScreenContent implements Function2 {
    public final int kind;
    public final MeFragment fragment;

    public MeScreenContent(MeFragment meFragment, int kind) {
        this.kind = kind;
        this.fragment = meFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The first test is false only when the low two bits equal 2. For example, changed
                // 2 gives false, while 0, 1 or 3 give true. Bit 0 is passed as the second
                // argument.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Builds a new kind-1 instance on each run and passes 6 as the flags to
                    // ThemedPreview.
                    ThemeUtils.ThemedPreview(q1.g_2.d(-2024511431, new MeScreenContent(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The field is held as Object and cast to Lazy; getValue is called twice, once for
                // the state and once for the view model.
                Object viewModel = this.fragment.viewModel;
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // Passes 0 as the changed flags to MeContent.
                    MeScreenKt.MeContent(((MeViewModel) ((Lazy) viewModel).getValue()).uiStateHolder, (MeViewModel) ((Lazy) viewModel).getValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
