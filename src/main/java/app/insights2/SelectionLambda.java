/*
 * Re-invokes one of two MutableSettingsState renderers with a stored state and view model: variant
 * 0 calls renderSelection, any other variant renderSelectionAlt. The Composer comes from the first
 * invoke argument, and the flags passed on come from i1.b_2.D(1) rather than from the second
 * argument.
 */
package app.insights2;

import app.main.screen.MutableSettingsState;


import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionLambda implements Function2 {
    public final int variant;
    public final MutableSettingsState state;
    public final InsightsViewModel entry;

    public SelectionLambda(MutableSettingsState state, InsightsViewModel entry, int changed, int variant) {
        this.variant = variant;
        this.state = state;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                {
                    // Both branches compute the flags the same way and differ only in which
                    // renderer they call.
                    int changed = i1.b_2.D(1);
                    MutableSettingsState.renderSelection(state, entry, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = i1.b_2.D(1);
                    MutableSettingsState.renderSelectionAlt(state, entry, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
