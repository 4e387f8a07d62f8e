package app.sleep3;

/**
 * Suspend frame for initNewRecording. Sums, bounds, counters and timestamps are kept here so they
 * survive each suspension.
 */
public final class AnalysisContinuation extends lr.c_2 {
    public double sum;
    public double mean;
    public double low;
    public double high;
    public NightTimeServiceUseCase savedUseCase;
    public NightTimeServiceUseCase currentUseCase;
    public int count;
    public int index;
    public int limit;
    public long startTime;
    public long endTime;
    public Object result;
    public int state;
    public final NightTimeServiceUseCase useCase;

    public AnalysisContinuation(NightTimeServiceUseCase nightTimeServiceUseCase, lr.c_2 continuation) {
        super(continuation);
        this.useCase = nightTimeServiceUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this frame.
        this.state |= Integer.MIN_VALUE;
        // Re-enters initNewRecording on the use case saved at construction.
        return this.useCase.initNewRecording(this);
    }
}
