/*
 * Continuation that records the value it is resumed with and hands control back to the
 * dispatcher's process method, passing itself as the continuation.
 */
package app.billing3;

import app.coroutines.Dispatcher;

public final class ToggleContinuation extends lr.c_2 {
    public int resumeBits;
    public Object result;
    public final Dispatcher toggleSource;

    public ToggleContinuation(Dispatcher dispatcher, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.toggleSource = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only bit 31 and keeps the lower bits: a resumeBits of 1
        // becomes 0x80000001.
        this.resumeBits |= Integer.MIN_VALUE;
        return this.toggleSource.process(null, this);
    }
}
