/*
 * Resumable frame for PlayStoreBillingDataSource.runSyncLoop. It keeps a connection and a string
 * key next to the label, and invokeSuspend calls runSyncLoop again with null and this frame.
 */
package app.billing2;

import lr.c_2;

public final class LookupContinuation extends c_2 {
    public Object result;
    public int label;
    public final PlayStoreBillingDataSource dataSource;
    public SuspendableBillingConnection connection;
    public String key;
    public LookupContinuation(PlayStoreBillingDataSource dataSource, c_2 completion) {
        super(completion);
        this.dataSource = dataSource;
    }

    @Override public
    final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so the step count held in the low bits survives.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.runSyncLoop(null, this);
    }
}
