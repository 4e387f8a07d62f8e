package app.sleep.async;

import lr.c_2;

/**
 * Keeps the values of addNote across a suspension. OR with Integer.MIN_VALUE sets
 * only bit 31, so the lower bits of state are unchanged.
 */
public final class StateContinuation extends c_2 {
    public final SleepSessionRepo owner;
    public long centerTimestamp;
    public long thresholdMillis;
    public int state;
    public Object result;

    public StateContinuation(SleepSessionRepo owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        state |= Integer.MIN_VALUE;
        // Both range arguments are 0L here. Only this continuation is passed on, not
        // centerTimestamp or thresholdMillis.
        return owner.addNote(0L, 0L, this);
    }
}
