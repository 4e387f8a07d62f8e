/*
 * Supplies composable content for an OptionsFragment as a two-argument function that takes the
 * Composer and change flags. Kind 0 wraps a kind 1 instance, built for the same fragment, in
 * ThemeUtils.ThemedPreview. Kind 1 renders the options view model together with its state.
 */
package app.options;

import app.theme3.ThemeUtils;

import com.dorbenor.app.ui.profile.options.OptionsFragment;

import kotlin.Lazy;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionsContent implements Function2 {
    public final int kind;
    public final OptionsFragment fragment;

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // When the low two bits of the flags are 2, as with flags 6, the first argument is
                // false and the composer may skip this group; any other value, such as 3, makes it
                // run.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(-1721018458, new OptionsContent(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The Lazy creates the view model on the first getValue and returns the same
                // instance afterwards, so both reads below see one object.
                Object lazy = this.fragment.viewModel;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    android.support.v4.media.session.a_2.j(((OptionsViewModel) ((Lazy) lazy).getValue()).state, (OptionsViewModel) ((Lazy) lazy).getValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public OptionsContent(OptionsFragment optionsFragment, int i) {
        this.kind = i;
        this.fragment = optionsFragment;
    }
}
