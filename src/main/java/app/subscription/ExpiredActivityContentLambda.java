/*
 * Composable content for the subscription-expired activity, split into two steps by variant.
 * Variant 0 places a new variant-1 instance inside ThemeUtils.ThemedContainer; any other variant
 * reads SubscriptionViewModel from the activity's Lazy and shows
 * SubscriptionScreens.SubscriptionDialog. The same activity is passed on, so both steps refer to
 * one screen.
 */
package app.subscription;

import com.dorbenor.app.ui.subscription.SubscriptionExpiredActivity;

import app.theme3.ThemeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExpiredActivityContentLambda implements Function2 {
    public final int variant;
    public final SubscriptionExpiredActivity activity;

    public ExpiredActivityContentLambda(SubscriptionExpiredActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        SubscriptionExpiredActivity activity = this.activity;
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        switch (variant) {
            case 0:
                {
                    // Passes true when the low two bits of changed are anything but 2; changed = 1
                    // gives 1 & 3 = 1, so the content is drawn, otherwise skipToGroupEnd may be
                    // taken.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        ThemeUtils.ThemedContainer(q1.g_2.d(-1577317066, new ExpiredActivityContentLambda(activity, 1), composer), composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        SubscriptionScreens.SubscriptionDialog((SubscriptionViewModel) ((kotlin.Lazy) activity.viewModelLazy).getValue(), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
