/*
 * Supplies a value for a LogOverviewFragment on demand, chosen by kind. Kind 0 returns the
 * fragment's host activity, and any other kind looks up a TimeFormatter by its Kotlin class,
 * passing two nulls.
 */
package app.dependency;

import app.date.TimeFormatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ActivityLookup implements Function0 {
    public final int kind;
    public final LogOverviewFragment owner;

    public ActivityLookup(LogOverviewFragment logOverviewFragment, int i) {
        this.kind = i;
        this.owner = logOverviewFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached.
                return this.owner.requireActivity();
            default:
                LogOverviewFragment logOverviewFragment = this.owner;
                return a.a_2.u(logOverviewFragment).get(Reflection.getOrCreateKotlinClass(TimeFormatter.class), null, null);
        }
    }
}
