/*
 * Suspend frame for SleepSessionProcessor.resetWithCrashReport, keeping a timestamp, an attempt
 * count and an error across suspensions. Resuming sets state's high bit and re-enters
 * resetWithCrashReport with zero as the first argument.
 */
package app.sleep3;

public final class TimeoutContinuation extends lr.c_2 {
    public long timestamp;
    public int attempt;
    public Throwable error;
    public Object result;
    public final SleepSessionProcessor processor;
    public int state;

    public TimeoutContinuation(SleepSessionProcessor sleepSessionProcessor, lr.c_2 continuation) {
        super(continuation);
        this.processor = sleepSessionProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this frame.
        this.state |= Integer.MIN_VALUE;
        return this.processor.resetWithCrashReport(0L, this);
    }
}
