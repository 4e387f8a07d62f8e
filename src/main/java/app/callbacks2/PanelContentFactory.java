/*
 * Supplies composable content as a two-argument function of a Composer and its change flags, and
 * variant picks the body. Variant 0 builds a variant-1 instance for the same owner and hands it,
 * through q1.g_2.d, to ThemeUtils.ThemedPreview. Any other variant reads the owner's lazy
 * ChartViewModel and renders priraLorScreen with its chart type state and the view model itself.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import app.theme3.ThemeUtils;

import kotlin.Lazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class PanelContentFactory implements Function2 {
    /**
     * 0 selects the themed wrapper; every other value selects the chart screen body.
     */
    public final int variant;
    public final SleepChartFragment owner;

    public PanelContentFactory(SleepChartFragment sleepChartFragment, int variant) {
        this.variant = variant;
        this.owner = sleepChartFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // When the low two bits of changed are 2 (for example changed = 6), the first
                // argument is false and the composer may skip, which leads to skipToGroupEnd.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(1254260213, new PanelContentFactory(this.owner, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // owner.viewModelLazy must be a Lazy holding a ChartViewModel; any other type
                // fails the cast.
                Object uiState = this.owner.getViewModelLazy();
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    PriraLorScreenKtKt.priraLorScreen(((ChartViewModel) ((Lazy) uiState).getValue()).getChartTypeState(), (ChartViewModel) ((Lazy) uiState).getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
