/*
 * Resume state for RecordingSessionSaver.createSessionFromRecordings. invokeSuspend records the
 * resumed value, sets label's sign bit and re-enters with null and itself. items holds a
 * SleepSession that this class never assigns.
 */
package app.core;

import app.database.SleepSession;
import lr.c_2;

public final class CreateSessionFromRecordingsContinuation extends c_2 {
    public Object result;
    public int label;
    public SleepSession items;
    public final RecordingSessionSaver owner;

    public CreateSessionFromRecordingsContinuation(RecordingSessionSaver saver, c_2 continuation) {
        super(continuation);
        this.owner = saver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.createSessionFromRecordings(null, this);
    }
}
