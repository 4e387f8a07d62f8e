/*
 * Supplies the composable body for a sleep fragment, with kind choosing its role. Kind 0 wraps the
 * content in the app theme, and kind 1 draws the sleep screen from the fragment's current UI
 * state.
 */
package app.home2;

import app.theme3.ThemeUtils;

import com.dorbenor.app.ui.sleep.SleepFragment;

import kotlin.Lazy;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q1.g_2;

public final class SleepFragmentContent implements Function2 {
    public final int kind;
    public final SleepFragment fragment;

    public SleepFragmentContent(SleepFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The body runs unless the two low bits of changed equal 2, in which case the
                // composer is asked to skip the group.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Builds a kind 1 instance for the same fragment and passes it as the themed
                    // content, wrapped by g_2.d under a fixed key.
                    ThemeUtils.applyTheme((Function2) g_2.d(-1350611086, new SleepFragmentContent(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Object uiState = this.fragment.uiState;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    SleepScreen.show(((SleepUiState) ((Lazy) uiState).getValue()).mode, (SleepUiState) ((Lazy) uiState).getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
