/*
 * Continuation for SoundRecordingRepository.saveClassifications. On resume it stores the value,
 * sets the sign bit of resumeBits and re-enters that method with null and itself, carrying
 * labelStyle along.
 */
package app.charts;

import app.recording.SoundRecording;

public final class ChartLabelContinuation extends lr.c_2 {
    public final SoundRecordingRepository owner;
    public int resumeBits;
    public Object result;
    public SoundRecording labelStyle;

    public ChartLabelContinuation(SoundRecordingRepository repo, lr.c_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeBits |= Integer.MIN_VALUE;
        return this.owner.saveClassifications(null, this);
    }
}
