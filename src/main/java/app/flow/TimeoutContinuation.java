/*
 * Resumable frame for SleepSessionMapper.observeSession. The sessionId field holds an id between
 * suspensions, and resumption calls observeSession again with 0L and this frame.
 */
package app.flow;

import lr.c_2;

public final class TimeoutContinuation extends c_2 {
    public Object result;
    public int label;
    public final SleepSessionMapper mapper;
    public long sessionId;
    public TimeoutContinuation(SleepSessionMapper mapper, c_2 completion) {
        super(completion);
        this.mapper = mapper;
    }

    @Override public
    final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.observeSession(0L, this);
    }
}
