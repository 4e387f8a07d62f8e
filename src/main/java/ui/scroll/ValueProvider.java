/*
 * Reads a DeferredValue, chosen by kind: kind 0 returns the current value of its state, and any
 * other kind calls resolve().
 */
package ui.scroll;

import deferred.DeferredValue;

import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {
    public final int kind;
    public final DeferredValue value;

    public ValueProvider(DeferredValue staggeredGridLaneInfoState, int i) {
        this.kind = i;
        this.value = staggeredGridLaneInfoState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.value.state.getValue();
            default:
                return this.value.resolve();
        }
    }
}
