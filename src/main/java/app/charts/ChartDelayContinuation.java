/*
 * Continuation tied to SoundRecordingRepository.loadClassifications. On resume it saves the
 * result, flags resumeBits with its sign bit and re-enters that method with 0L and itself.
 */
package app.charts;

public final class ChartDelayContinuation extends lr.c_2 {
    public final SoundRecordingRepository owner;
    public int resumeBits;
    public Object result;
    /**
     * Nothing in this class sets delayMillis.
     */
    public long delayMillis;

    public ChartDelayContinuation(SoundRecordingRepository repo, lr.c_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeBits |= Integer.MIN_VALUE;
        return this.owner.loadClassifications(0L, this);
    }
}
