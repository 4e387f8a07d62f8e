/*
 * Supplies the composable bodies for the debug settings screen as a two-argument function of a
 * Composer and an int of change flags. Variant 0 builds a fresh variant-1 instance with the same
 * fragment and hands it to ThemeUtils.ThemedPreview. Any other variant reads the fragment's lazily
 * held DebugViewModel and draws ArrayUtils.DebugScreen from it.
 */
package app.debug2;

import com.dorbenor.app.ui.settings.debug.DebugFragment;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.Lazy;

import androidx.compose.runtime.Composer;

import app.theme3.ThemeUtils;

import utils.ArrayUtils;

public final class DebugContent implements Function2 {
    public final int variant;
    public final DebugFragment fragment;

    public DebugContent(DebugFragment debugFragment, int i) {
        this.variant = i;
        this.fragment = debugFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object viewModelLazy;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // shouldExecute gets false as its first argument when the low two flag bits equal
                // 2, for example flags 2 or 6. In that case the composer may skip to the group end
                // instead of drawing.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The wrapped body is variant 1 built from the same fragment, so this branch
                    // only adds the themed preview around the actual screen.
                    ThemeUtils.ThemedPreview(q1.g_2.d(-2021773711, new DebugContent(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                viewModelLazy = this.fragment.viewModel;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Both arguments come from the same Lazy, so getValue yields one view model
                    // instance, and its messages are passed alongside it.
                    ArrayUtils.DebugScreen(((DebugViewModel) ((Lazy) viewModelLazy).getValue()).messages, (DebugViewModel) ((Lazy) viewModelLazy).getValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
