/*
 * Supplies composable content for a FollowUsFragment. Kind 0 wraps a kind 1 instance for the same
 * fragment in ThemeUtils.ThemedPreview, and kind 1 shows FollowUsScreen with the fragment's view
 * model.
 */
package app.section;

import app.theme3.ThemeUtils;

import kotlin.Lazy;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {
    public final int kind;
    public final FollowUsFragment owner;

    public SectionContent(FollowUsFragment followUsFragment, int i) {
        this.kind = i;
        this.owner = followUsFragment;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The group runs unless the low two bits of the flags are 2, in which case the
                // composer may skip it and jump to its end.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(700486684, new SectionContent(this.owner, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The view model is read from the fragment on each run, not cached here.
                    SocialLinksKtKt.FollowUsScreen(this.owner.getViewModel(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
