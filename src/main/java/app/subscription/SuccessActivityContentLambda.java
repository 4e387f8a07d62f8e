/*
 * Composable content for the subscription-success activity, selected by variant. Variant 0 wraps a
 * new variant-1 instance in ThemeUtils.ThemedContainer; any other variant takes SuccessViewModel
 * from the activity's Lazy and calls SubscriptionScreens.SubscriptionContent with the model's
 * successState and the model itself. Each branch casts the invoke arguments to a Composer and an
 * int of change flags.
 */
package app.subscription;

import com.dorbenor.app.ui.subscription.SubscriptionSuccessActivity;

import app.theme3.ThemeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuccessActivityContentLambda implements Function2 {
    public final int variant;
    public final SubscriptionSuccessActivity activity;

    public SuccessActivityContentLambda(SubscriptionSuccessActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        SubscriptionSuccessActivity activity = this.activity;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Runs the body unless changed & 3 equals 2 and the composer agrees to skip;
                    // changed = 2 skips when possible, while changed = 3 gives 3 and always draws.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        ThemeUtils.ThemedContainer(q1.g_2.d(-1465169162, new SuccessActivityContentLambda(activity, 1), composer), composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Object viewModelLazy = activity.viewModelLazy;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The Lazy is read twice, once for the state and once for the model passed
                        // alongside it.
                        SubscriptionScreens.SubscriptionContent(((SuccessViewModel) ((kotlin.Lazy) viewModelLazy).getValue()).successState, (SuccessViewModel) ((kotlin.Lazy) viewModelLazy).getValue(), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
