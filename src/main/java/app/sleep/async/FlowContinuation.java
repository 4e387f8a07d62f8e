package app.sleep.async;

import app.database.SleepSession;

import lr.c_2;

/**
 * Keeps the values of setReferenceDate across a suspension. The resume marker sets only the
 * sign bit of state.
 */
public final class FlowContinuation extends c_2 {
    public final SleepSessionRepo owner;
    public SleepSession job;
    public long windowEnd;
    public long windowStart;
    public int depth;
    public Object result;
    public int state;

    public FlowContinuation(SleepSessionRepo owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        state |= Integer.MIN_VALUE;
        // Passes 0L instead of windowStart or windowEnd. This continuation is the only other
        // argument.
        return owner.setReferenceDate(0L, this);
    }
}
