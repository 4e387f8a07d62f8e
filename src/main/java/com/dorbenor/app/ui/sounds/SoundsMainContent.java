/*
 * Supplies the composable content for SoundsMainFragment in two nested stages chosen by label.
 * Label 0 wraps everything in ThemeUtils.ThemedPreview and builds a label-1 instance of this class
 * as the inner content. Label 1 reads the fragment's lazy SoundsViewModel and renders
 * SoundsScreens.SoundsContent, passing the view model's selection state and the view model itself
 * as the destination.
 */
package com.dorbenor.app.ui.sounds;

import app.theme3.ThemeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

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
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument to shouldExecute is true unless the low two bits of the
                // Integer equal 2: a value of 2 gives false and 3 gives true. When shouldExecute
                // returns false, the group is skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(640411843, new SoundsMainContent(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // viewModelLazy is read before the check but is cast to kotlin.Lazy only when the
                // body runs.
                Object viewModel = this.fragment.viewModelLazy;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // A kotlin.Lazy initialises its value once, so both getValue calls return the
                    // same view model.
                    SoundsViewModel soundsViewModel = (SoundsViewModel) ((kotlin.Lazy) viewModel).getValue();
                    SoundsViewModel soundsViewModel2 = (SoundsViewModel) ((kotlin.Lazy) viewModel).getValue();
                    SoundSelectionState selectionState = soundsViewModel.selectionState;
                    SoundsScreens.SoundsContent(selectionState, soundsViewModel2, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
