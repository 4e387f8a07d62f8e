package com.dorbenor.app.ui.sounds;

import app.theme3.ThemeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * label selects the body. 0 wraps case 1 in ThemedPreview. Any other value renders SoundsContent
 * from the fragment's view model.
 */
public final class SoundsMainContent implements Function2 {
    public final SoundsMainFragment fragment;
    public final int label;

    public SoundsMainContent(SoundsMainFragment soundsFragment, int i) {
        this.label = i;
        this.fragment = soundsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                i1.r_2 composer = (i1.r_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The lowest bit and whether the low two bits differ from 2 decide whether to
                // compose. A value of 2 passes 0 and false.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(640411843, new SoundsMainContent(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            default:
                Object viewModel = this.fragment.viewModelLazy;
                i1.r_2 composer2 = (i1.r_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.N(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // getValue is reached only on the composing branch, so the view model is not
                    // requested while content is skipped.
                    SoundsViewModel soundsViewModel = (SoundsViewModel) ((hr.i_2) viewModel).getValue();
                    SoundsViewModel soundsViewModel2 = (SoundsViewModel) ((hr.i_2) viewModel).getValue();
                    SoundSelectionState selectionState = soundsViewModel.selectionState;
                    SoundsScreens.SoundsContent(selectionState, soundsViewModel2, composer2, 0);
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
        }
    }
}
