/*
 * Compose content lambda for the rating sheet with two kinds. Kind 0 may skip; otherwise it wraps
 * a nested kind-1 instance in ThemeUtils.ThemedPreview. Any other kind renders
 * HelpScreenKt.HelpOverviewVisibility with uiState and the view model from the owner's lazy
 * delegate.
 */
package app.help.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import app.theme3.ThemeUtils;

public final class RatingContentLambda implements Function2 {
    public final int kind;
    public final SleepRatingBottomSheet owner;

    public RatingContentLambda(SleepRatingBottomSheet sleepRatingBottomSheet, int i) {
        this.kind = i;
        this.owner = sleepRatingBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // This is a skip test on the low two flag bits: changed 2 lets the composer skip,
                // while 0, 1 or 3 make the body run.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(448196367, new RatingContentLambda(this.owner, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Both arguments below come from this one Lazy, so uiState belongs to the same
                // view model passed beside it.
                Object viewModelDelegate = this.owner.viewModelLazy;
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    HelpScreenKt.HelpOverviewVisibility(((SleepRatingViewModel) ((Lazy) viewModelDelegate).getValue()).uiState, (SleepRatingViewModel) ((Lazy) viewModelDelegate).getValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
