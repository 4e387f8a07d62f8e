/*
 * Suspend frame for SleepSessionProcessor.rebuildSegments, holding two booleans, the session,
 * chart data and a timestamp between suspensions. Resuming stores the result, sets the high bit of
 * state and re-enters rebuildSegments with every other argument null or false and itself passed
 * last.
 */
package app.sleep3;

import app.chartmodel.ChartData;

import app.database.SleepSession;

public final class ClassifyContinuation extends lr.c_2 {
    public boolean enabled;
    public boolean forced;
    public SleepSession session;
    public ChartData chartData;
    public long timestamp;
    public Object result;
    public final SleepSessionProcessor processor;
    public int state;

    public ClassifyContinuation(SleepSessionProcessor sleepSessionProcessor, lr.c_2 continuation) {
        super(continuation);
        this.processor = sleepSessionProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this frame.
        this.state |= Integer.MIN_VALUE;
        return this.processor.rebuildSegments(null, null, null, null, false, false, this);
    }
}
