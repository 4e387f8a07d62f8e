/*
 * Resumable frame for ComponentHolder.executeStartup. It keeps a long time across suspensions, and
 * invokeSuspend stores the delivered value and calls the method again with 0L and this frame.
 */
package app.sync;

import app.holder.ComponentHolder;

import lr.c_2;

public final class DelayContinuation extends c_2 {
    public final ComponentHolder holder;
    public long time;
    public Object result;
    public int label;
    public DelayContinuation(ComponentHolder holder, c_2 completion) {
        super(completion);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.holder.executeStartup(0L, this);
    }
}
