/*
 * Composable body for the insights list, split into two steps by variant. Variant 0 wraps a fresh
 * variant-1 instance in ThemeUtils.ThemedPreview; any other variant reads the InsightsViewModel
 * from the fragment's Lazy and renders its listState through MutableSettingsState.renderSelection.
 * The two invoke arguments are the Composer and its int change flags.
 */
package app.insights2;

import com.dorbenor.app.ui.insights.list.InsightsListFragment;

import app.main.screen.MutableSettingsState;

import app.theme3.ThemeUtils;

import kotlin.Lazy;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InsightsListContentLambda implements Function2 {
    public final int variant;
    public final InsightsListFragment fragment;

    public InsightsListContentLambda(InsightsListFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // The body runs unless the low two bits of changed equal 2 and the composer
                    // allows skipping; changed = 6 gives 6 & 3 = 2 and passes false, while changed
                    // = 0 passes true and always draws.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        ThemeUtils.ThemedPreview(q1.g_2.d(-223003144, new InsightsListContentLambda(fragment, 1), composer), composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Object viewModelLazy = fragment.viewModel;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        MutableSettingsState.renderSelection(((InsightsViewModel) ((Lazy) viewModelLazy).getValue()).listState, (InsightsViewModel) ((Lazy) viewModelLazy).getValue(), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
