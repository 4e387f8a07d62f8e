/*
 * Suspend frame for SleepSessionProcessor.mergeSessionNotes that retains a SleepSession and a
 * DailyGoal across suspension. Resuming saves the incoming value, sets the top bit of state and
 * re-enters mergeSessionNotes with two null arguments and itself as continuation.
 */
package app.sleep3;

import app.database.DailyGoal;

import app.database.SleepSession;

public final class DeliveryContinuation extends lr.c_2 {
    public SleepSession session;
    public DailyGoal goal;
    public Object result;
    public final SleepSessionProcessor processor;
    public int state;

    public DeliveryContinuation(SleepSessionProcessor sleepSessionProcessor, lr.c_2 continuation) {
        super(continuation);
        this.processor = sleepSessionProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this frame.
        this.state |= Integer.MIN_VALUE;
        return this.processor.mergeSessionNotes(null, null, this);
    }
}
