/*
 * A Function0 that makes an empty array with one slot per source flow. The kind chosen at
 * construction picks the element type: Object, BillingEntry or Pair.
 */
package app.alarm;

import app.billing.BillingEntry;

import kotlinx.coroutines.flow.Flow;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ArrayFactory implements Function0 {
    /**
     * 0 gives Object[], 1 gives BillingEntry[], and any other value gives Pair[].
     */
    public final int kind;

    public final Flow[] sources;

    public ArrayFactory(Flow[] flowSourceArr, int i) {
        this.kind = i;
        this.sources = flowSourceArr;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Every slot starts as null, and the length follows sources, so three flows give a
                // three-slot array.
                return new Object[this.sources.length];
            case 1:
                return new BillingEntry[this.sources.length];
            default:
                return new Pair[this.sources.length];
        }
    }
}
