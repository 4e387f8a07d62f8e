/*
 * Continuation for SoundRecordingRepository.getRecording. On resume it stores the value, sets the
 * top bit of resumeBits and calls getRecording with 0L and this object.
 */
package app.charts;

public final class ChartRefreshContinuation extends lr.c_2 {
    public final SoundRecordingRepository owner;
    public int resumeBits;
    public Object result;
    /**
     * This class never writes refreshMillis.
     */
    public long refreshMillis;

    public ChartRefreshContinuation(SoundRecordingRepository repo, lr.c_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeBits |= Integer.MIN_VALUE;
        return this.owner.getRecording(0L, this);
    }
}
