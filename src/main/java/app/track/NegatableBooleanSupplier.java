/*
 * Supplier of a boxed Boolean fixed at construction: kind 0 yields its negation, any other kind
 * yields it as given.
 */
package app.track;

import kotlin.jvm.functions.Function0;

public final class NegatableBooleanSupplier implements Function0 {
    public final int kind;
    public final boolean value;

    public NegatableBooleanSupplier(boolean value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return !value;
            default: return value;
        }
    }
}
