package app.recording;

public final class ProbeContinuation extends lr.c_2 {
    public Object result;
    public int label;
    public final SoundFrameProcessor processor;

    public ProbeContinuation(SoundFrameProcessor soundFrameProcessor, lr.c_2 continuation) {
        super(continuation);
        this.processor = soundFrameProcessor;
    }

    /**
     * On resume, keeps the result and sets label's sign bit, then re-enters flush with this
     * object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.processor.flush(this);
    }
}
