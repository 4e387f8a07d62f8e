/*
 * Composable body for the referral alert fragment, split into two steps by variant. Variant 0
 * wraps a new variant-1 instance in ThemeUtils.ThemedPreview; other variants fetch the
 * ReferralAlertViewModel from the fragment's Lazy and draw ReferralAlertContent. Both branches
 * share the same skip check on the change flags.
 */
package app.referral;

import kotlin.Lazy;

import androidx.compose.runtime.Composer;

import app.theme3.ThemeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int variant;
    public final ReferralAlertFragment fragment;

    public ContentLambda(ReferralAlertFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        switch (variant) {
            case 0:
                // If the low two bits of changed are 2 and the composer can skip, nothing is drawn
                // and skipToGroupEnd keeps the group structure consistent.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(666309842, new ContentLambda(fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ReferralAlertComposables.ReferralAlertContent((ReferralAlertViewModel) ((Lazy) fragment.viewModelLazy).getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
