package app.sleep3;

/**
 * Suspend frame for stopRecording of the use case stored at construction.
 */
public final class BoolContinuation extends lr.c_2 {
    public boolean flag;
    public double value;
    public Object result;
    public final NightTimeServiceUseCase useCase;
    public int state;

    public BoolContinuation(NightTimeServiceUseCase nightTimeServiceUseCase, lr.c_2 continuation) {
        super(continuation);
        this.useCase = nightTimeServiceUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this frame.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.stopRecording(this);
    }
}
