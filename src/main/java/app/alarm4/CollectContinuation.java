/*
 * Resume frame for InsightsStore.loadInsights, holding the store to re-enter and a savedStore slot
 * that invokeSuspend leaves untouched.
 */
package app.alarm4;

public final class CollectContinuation extends lr.c_2 {
    public InsightsStore savedStore;
    public Object result;
    public int label;
    public final InsightsStore store;

    public CollectContinuation(InsightsStore insightsStore, lr.c_2 continuation) {
        super(continuation);
        this.store = insightsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Called with only this frame, after label's sign bit is set.
        return this.store.loadInsights(this);
    }
}
