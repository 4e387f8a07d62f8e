/*
 * Suspend frame for NightTimeServiceUseCase.addSleepSegment that holds a SleepSegment and a
 * Recording across suspension. Resuming stores the incoming value, sets the high bit of state and
 * re-enters addSleepSegment with a null first argument and itself.
 */
package app.sleep3;

import app.chartmodel.SleepSegment;

import app.database.Recording;

public final class SessionContinuation extends lr.c_2 {
    public SleepSegment segment;
    public Recording recording;
    public Object result;
    public final NightTimeServiceUseCase useCase;
    public int state;

    public SessionContinuation(NightTimeServiceUseCase nightTimeServiceUseCase, lr.c_2 continuation) {
        super(continuation);
        this.useCase = nightTimeServiceUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this frame.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.addSleepSegment(null, this);
    }
}
