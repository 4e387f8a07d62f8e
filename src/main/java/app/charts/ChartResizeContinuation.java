/*
 * Continuation for SoundRecordingRepository.getRecordingWithCategory. Resuming saves the delivered
 * value, flags resumeBits with the sign bit and re-enters that method with 0L and itself.
 */
package app.charts;

public final class ChartResizeContinuation extends lr.c_2 {
    public final SoundRecordingRepository owner;
    public int resumeBits;
    public Object result;
    /**
     * This class never writes sizeMillis.
     */
    public long sizeMillis;

    public ChartResizeContinuation(SoundRecordingRepository repo, lr.c_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeBits |= Integer.MIN_VALUE;
        return this.owner.getRecordingWithCategory(0L, this);
    }
}
