/*
 * Resumable frame for SleepSessionMapper.mapPhasesBySession. It keeps an ArrayList between
 * suspensions, and invokeSuspend stores the delivered value and calls that method again with this
 * frame.
 */
package app.flow;

import java.util.ArrayList;

import lr.c_2;

public final class ArrayListContinuation extends c_2 {
    public ArrayList list;
    public Object result;
    public int label;
    public final SleepSessionMapper mapper;
    public ArrayListContinuation(SleepSessionMapper mapper, c_2 completion) {
        super(completion);
        this.mapper = mapper;
    }

    @Override public
    final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.mapPhasesBySession(null, this);
    }
}
