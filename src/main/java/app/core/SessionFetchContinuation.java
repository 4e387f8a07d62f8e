/*
 * Continuation for SoundRecordingsCountReporter.reportSoundRecordingsCount, holding a long
 * sessionId across suspensions. invokeSuspend saves the resumed value, ORs Integer.MIN_VALUE into
 * label and calls reportSoundRecordingsCount with 0L and this continuation.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionFetchContinuation extends ContinuationImpl {
    public long sessionId;
    public Object result;
    public int label;
    public final SoundRecordingsCountReporter owner;

    public SessionFetchContinuation(SoundRecordingsCountReporter soundRecordingsCountReporter, ContinuationImpl continuation) {
        super(continuation);
        this.owner = soundRecordingsCountReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.reportSoundRecordingsCount(0L, this);
    }
}
