/*
 * Continuation that, when resumed, stores the resumed value in result, sets the sign bit of label,
 * and calls delegate.process with itself. This gives process access to both the stored result and
 * the flagged label.
 */
package app.dorbenor.jobs;

import app.coroutines.Dispatcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendInvoker extends ContinuationImpl {
    public Object result;
    public int label;
    public final Dispatcher delegate;

    public SuspendInvoker(final Dispatcher delegate, final Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.process(null, this);
    }
}
