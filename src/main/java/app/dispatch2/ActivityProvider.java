/*
 * Zero-argument supplier tied to a LogYearFragment: kind 0 yields the host activity through
 * requireActivity, which throws IllegalStateException when the fragment is not attached, and any
 * other kind yields the fragment itself.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

public final class ActivityProvider implements Function0 {
    public final int kind;
    public final LogYearFragment fragment;

    public ActivityProvider(LogYearFragment logYearFragment, int i) {
        this.kind = i;
        this.fragment = logYearFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                LogYearFragment logYearFragment = this.fragment;
                return logYearFragment.requireActivity();
            }
            default: {
                LogYearFragment logYearFragment = this.fragment;
                return logYearFragment;
            }
        }
    }
}
