/*
 * Resumable frame for SleepSessionMapper.indexSessionsById. It keeps a Collection across
 * suspensions, and on resumption it records the value, sets label's sign bit and calls
 * indexSessionsById again.
 */
package app.flow;

import java.util.Collection;

import lr.c_2;

public final class CollectionContinuation extends c_2 {
    public Collection collection;
    public Object result;
    public int label;
    public final SleepSessionMapper mapper;
    public CollectionContinuation(SleepSessionMapper mapper, c_2 completion) {
        super(completion);
        this.mapper = mapper;
    }

    @Override public
    final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.indexSessionsById(null, this);
    }
}
