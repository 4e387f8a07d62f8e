/*
 * Continuation for SoundRecordingRepository.deleteAllRecordings. Resuming stores the incoming
 * value, sets the top bit of resumeBits and calls deleteAllRecordings again with only this object.
 */
package app.charts;

public final class ChartFetchContinuation2 extends lr.c_2 {
    public final SoundRecordingRepository owner;
    public int resumeBits;
    public Object result;

    public ChartFetchContinuation2(SoundRecordingRepository repo, lr.c_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeBits |= Integer.MIN_VALUE;
        return this.owner.deleteAllRecordings(this);
    }
}
