package app.options;

import app.theme3.ThemeUtils;

import com.dorbenor.app.ui.profile.options.OptionsFragment;

import hr.i_2;

import app.holder.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionsContent implements Function2 {
    public final int kind;
    public final OptionsFragment fragment;

    /**
     * Kind 0 wraps a new kind-1 instance in ThemedPreview, so the nested call always takes the
     * default branch.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                r_2 composer = (r_2) obj;
                int intValue = (Integer) obj2;
                // The second flag is false only when the low two bits are exactly 2: 2 gives
                // false, while 0, 1 and 3 give true.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(-1721018458, new OptionsContent(this.fragment, 1), composer), composer, 6);
                } else {
                    // Taken when N returns false; nothing is rendered on this pass.
                    composer.Q();
                }
                return Unit.INSTANCE;
            default:
                // Both the state and the view model are read through the same fragment.viewModel
                // holder.
                Object lazy = this.fragment.viewModel;
                r_2 composer2 = (r_2) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.N(intValue2 & 1, (intValue2 & 3) != 2)) {
                    android.support.v4.media.session.a_2.j(((OptionsViewModel) ((i_2) lazy).getValue()).state, (OptionsViewModel) ((i_2) lazy).getValue(), composer2, 0);
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
        }
    }

    public OptionsContent(OptionsFragment optionsFragment, int i) {
        this.kind = i;
        this.fragment = optionsFragment;
    }
}
