/*
 * Deferred computation run as a Function0. Only kind 2 has a branch, and invoke throws
 * IllegalArgumentException for any other kind.
 */
package app.howtouse;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import app.layout.LayoutHelperBase;

public final class DeferredTask implements Function0 {
    public final int kind;
    public final int index;
    public final Object first;
    public final Object second;

    /**
     * General constructor, with the kind as the last argument. Kind 2 also has its own constructor
     * below.
     */
    public DeferredTask(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                // The result of toInt is cast to float before dividing, so this is float division:
                // 300 / 4 gives 75.0, and an index of 0 gives Infinity or NaN instead of an
                // exception.
                return Float.valueOf((float) ((LayoutHelperBase) this.first).toInt(((l3.l_2) ((MutableState) this.second).getValue()).a) / this.index);
            default:
                throw new IllegalArgumentException("No branch for kind " + this.kind);
        }
    }

    /**
     * Sets the same fields as the general constructor, with kind fixed at 2.
     */
    public DeferredTask(LayoutHelperBase layoutHelperBase, int i, MutableState mutableState) {
        this.kind = 2;
        this.first = layoutHelperBase;
        this.index = i;
        this.second = mutableState;
    }
}
