/*
 * Builds the composable body of ReferralFragment in two levels. Kind 0 wraps
 * ThemeUtils.ThemedPreview around a kind-1 instance of this class, created through q1.g_2.d. Kind
 * 1 reads the owner's lazy ReferralViewModel and renders ChartUtils.ReferralContent from its
 * uiState. Both levels call skipToGroupEnd when shouldExecute returns false.
 */
package app.ui.onboarding;

import app.charts.ChartUtils;
import androidx.compose.runtime.Composer;
import kotlin.Lazy;
import app.theme3.ThemeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentContent implements Function2 {
    public final int kind;
    public final ReferralFragment owner;

    public FragmentContent(ReferralFragment referralFragment, int kind) {
        this.kind = kind;
        this.owner = referralFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The first test is false only when the low two bits equal 2. For example, changed
                // 2 gives false and changed 1 gives true.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Builds a new kind-1 instance on each run and passes 6 as the flags to
                    // ThemedPreview.
                    ThemeUtils.ThemedPreview(q1.g_2.d(537453317, new FragmentContent(this.owner, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The field is held as Object and cast to Lazy; getValue is called twice, once for
                // the state and once for the view model.
                Object viewModelLazy = this.owner.viewModelLazy;
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // Passes 0 as the changed flags to ReferralContent.
                    ChartUtils.ReferralContent(((ReferralViewModel) ((Lazy) viewModelLazy).getValue()).uiState, (ReferralViewModel) ((Lazy) viewModelLazy).getValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
