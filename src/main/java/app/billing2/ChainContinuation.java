/*
 * Resumable state for PlayStoreBillingDataSource.fetchVerifiedPurchases. Each time it resumes,
 * invokeSuspend stores the delivered value in result, flags label and calls that method again,
 * passing this frame as the last argument and null for the other three.
 */
package app.billing2;

import java.util.Iterator;

import lr.c_2;

/**
 * Suspend frame for fetchVerifiedPurchases, keeping connection, iterator and current element
 * across suspensions.
 */
public final class ChainContinuation extends c_2 {
    public Object result;
    public int label;
    public final PlayStoreBillingDataSource dataSource;
    public SuspendableBillingConnection connection;
    public Iterator iterator;
    public Object current;
    public ChainContinuation(PlayStoreBillingDataSource dataSource, c_2 completion) {
        super(completion);
        this.dataSource = dataSource;
    }

    @Override public
    final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so label 2
        // becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.fetchVerifiedPurchases(null, null, null, this);
    }
}
