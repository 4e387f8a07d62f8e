/*
 * Function0 for the week log fragment. Kind 0 returns the host activity through requireActivity,
 * which throws IllegalStateException when the fragment is not attached. Any other kind returns the
 * fragment itself.
 */
package app.sleep.week;

import kotlin.jvm.functions.Function0;

public final class ActivityProvider implements Function0 {
    public final int kind;
    public final LogWeekFragment owner;

    public ActivityProvider(LogWeekFragment logWeekFragment, int i) {
        this.kind = i;
        this.owner = logWeekFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.requireActivity();
            default:
                return this.owner;
        }
    }
}
