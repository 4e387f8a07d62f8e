/*
 * Supplies the composable content of HowToUseFragment. Type 0 wraps a type-1 instance, through
 * q1.g_2.d with the constant -757957528, inside ThemeUtils.ThemedPreview. Type 1 renders the chart
 * from the fragment's lazily created HowToUseViewModel. Both types call skipToGroupEnd when
 * shouldExecute returns false.
 */
package app.howtouse;

import com.dorbenor.app.ui.profile.howtouse.HowToUseFragment;

import androidx.compose.runtime.Composer;

import kotlin.Lazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import app.theme3.ThemeUtils;

import app.common.ChartUtils;

public final class HowToUseContent implements Function2 {
    public final int type;
    public final HowToUseFragment fragment;

    public HowToUseContent(HowToUseFragment howToUseFragment, int i) {
        this.type = i;
        this.fragment = howToUseFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The low two bits of the Integer decide the first argument, which is false when
                // they equal 2 (for example 6 & 3 = 2). Bit 0 is passed as the second argument.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(-757957528, new HowToUseContent(this.fragment, 1), composer), composer, 6);
                    unit = Unit.INSTANCE;
                } else {
                    composer.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                }
                return unit;
            default:
                Object obj3 = this.fragment.viewModel;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The Lazy is read twice, once for the notifier and once for the model itself.
                    ChartUtils.renderChart(((HowToUseViewModel) ((Lazy) obj3).getValue()).notifier, (HowToUseViewModel) ((Lazy) obj3).getValue(), composer2, 0);
                    unit = Unit.INSTANCE;
                } else {
                    composer2.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                }
                return unit;
        }
    }
}
