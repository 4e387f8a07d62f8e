/*
 * Continuation bound to a SoundRecordingRepository. On resume it keeps the incoming value and
 * calls saveRecording again with null and itself, so axisSpec travels with this object.
 */
package app.charts;

import app.recording.SoundChartSegment;

public final class ChartAxisContinuation extends lr.c_2 {
    public final SoundRecordingRepository owner;
    public int resumeBits;
    public Object result;
    public SoundChartSegment axisSpec;

    public ChartAxisContinuation(SoundRecordingRepository repo, lr.c_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit without touching lower bits, for example 0 becomes Integer.MIN_VALUE.
        this.resumeBits |= Integer.MIN_VALUE;
        return this.owner.saveRecording(null, this);
    }
}
