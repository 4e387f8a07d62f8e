/*
 * Resumable frame for ComponentHolder.processItems. It keeps a List of items between suspensions,
 * and each resumption calls processItems again with two nulls and this frame.
 */
package app.sync;

import app.holder.ComponentHolder;

import java.util.List;

import lr.c_2;

public final class ListContinuation extends c_2 {
    public List items;
    public Object result;
    public int label;
    public final ComponentHolder holder;
    public ListContinuation(ComponentHolder holder, c_2 completion) {
        super(completion);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.holder.processItems(null, null, this);
    }
}
