/*
 * Supplies a value chosen by kind for LogFragment2: kind 0 returns its host activity, and any
 * other kind resolves TimeFormatter from the fragment's scope.
 */
package app.inject;

import app.date.TimeFormatter;
import app.resources.StringResources;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ActivityProvider implements Function0<Object> {
    public final int kind;
    public final LogFragment2 fragment;

    public ActivityProvider(LogFragment2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when this runs.
                return this.fragment.requireActivity();
            default:
                return StringResources.scopeOf(this.fragment).get(Reflection.getOrCreateKotlinClass(TimeFormatter.class), null, null);
        }
    }
}
