package app.home2;

import app.theme3.ThemeUtils;

import com.dorbenor.app.ui.sleep.SleepFragment;

import hr.i_2;

import app.holder.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q1.g_2;

/**
 * kind 0 wraps a kind-1 instance for the same fragment in the theme. Other kinds draw SleepScreen
 * from the fragment's uiState.
 */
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
                r_2 composer = (r_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    ThemeUtils.applyTheme(g_2.d(-1350611086, new SleepFragmentContent(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                // uiState is read on every pass, not captured at construction. Both mode and the
                // state object are taken from its current value.
                Object uiState = this.fragment.uiState;
                r_2 composer = (r_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    SleepScreen.show(((SleepUiState) ((i_2) uiState).getValue()).mode, (SleepUiState) ((i_2) uiState).getValue(), composer, 0);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
