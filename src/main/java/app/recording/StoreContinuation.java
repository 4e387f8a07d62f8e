/*
 * Resume frame for SoundRecordingStoreService.saveRecording; on resume it sets label's sign bit
 * and re-enters saveRecording with 0L, two nulls and this frame.
 */
package app.recording;

public final class StoreContinuation extends lr.c_2 {
    public Object result;
    public int label;
    public final SoundRecordingStoreService service;

    public StoreContinuation(SoundRecordingStoreService soundRecordingStoreService, lr.c_2 continuation) {
        super(continuation);
        this.service = soundRecordingStoreService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.saveRecording(0L, null, null, this);
    }
}
