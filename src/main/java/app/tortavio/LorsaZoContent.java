/*
 * Composable content for a LorsaZoFragment, built from two instances of this class. The outer
 * instance passes a new mode 1 instance for the same fragment into ThemeUtils.ThemedPreview. That
 * inner instance reads the fragment's lazily held SoundsViewModel and draws SoundsScreen from it.
 */
package app.tortavio;

import androidx.compose.runtime.Composer;
import app.theme3.ThemeUtils;

import com.dorbenor.app.ui.sounds.lorsazo.LorsaZoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.Lazy;

// Mode 0 wraps the screen in the theme; any other mode renders the sounds screen itself.
public final class LorsaZoContent implements Function2 {
    public final int mode;
    public final LorsaZoFragment fragment;

    public LorsaZoContent(LorsaZoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch(this.mode) {
            case 0:
                Composer composer = (Composer)composerObject;
                int changed = ((Integer)changedObject).intValue();
                // When the low two bits of changed equal 2, for example changed 6, shouldExecute
                // gets false and the group may be skipped through skipToGroupEnd; with changed 0
                // the first argument is true.
                if(composer.shouldExecute((changed & 3) != 2, changed & 0x1)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(-1077106963, new LorsaZoContent(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Object obj = this.fragment.viewModelLazy;
                Composer composer2 = (Composer)composerObject;
                int changed2 = ((Integer)changedObject).intValue();
                if(composer2.shouldExecute((changed2 & 3) != 2, changed2 & 0x1)) {
                    // Both arguments come from the same Lazy, so SoundsScreen receives the view
                    // model's ui state together with that view model.
                    SoundsScreenKt.SoundsScreen(((SoundsViewModel)((Lazy)obj).getValue()).getUiState(), (SoundsViewModel)((Lazy)obj).getValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
