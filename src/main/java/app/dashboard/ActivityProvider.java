/*
 * A Function0 whose result depends on kind: 0 gives the fragment's host activity, and any other
 * value gives the fragment itself.
 */
package app.dashboard;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ActivityProvider implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ MonthLogFragment source;

    public /* synthetic */ ActivityProvider(MonthLogFragment monthLogFragment, int i) {
        this.kind = i;
        this.source = monthLogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so a kind 0 instance must be invoked while it is.
                return this.source.requireActivity();
            default:
                return this.source;
        }
    }
}
