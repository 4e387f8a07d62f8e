/*
 * Continuation for SoundRecordingRepository.refreshRecording. On resume it keeps the incoming
 * value, sets the top bit of resumeBits and calls refreshRecording with 0L and itself.
 */
package app.charts;

public final class ChartTimeoutContinuation extends lr.c_2 {
    public final SoundRecordingRepository owner;
    public int resumeBits;
    public Object result;
    /**
     * This class never writes timeoutMillis.
     */
    public long timeoutMillis;

    public ChartTimeoutContinuation(SoundRecordingRepository repo, lr.c_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeBits |= Integer.MIN_VALUE;
        return this.owner.refreshRecording(0L, this);
    }
}
