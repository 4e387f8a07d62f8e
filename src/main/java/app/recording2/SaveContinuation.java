/*
 * Continuation that resumes SoundRecordingsViewModel.loadRecordingState.
 */
package app.recording2;

import kotlin.Pair;

import app.database.SoundRecording;

import lr.c_2;

public final class SaveContinuation extends c_2 {
    public Pair pair;
    public RecordingsForPlayerUi state;
    public SoundRecording recording;
    public boolean flag;
    public Object result;
    public int label;
    public final SoundRecordingsViewModel owner;

    public SaveContinuation(SoundRecordingsViewModel soundRecordingsViewModel, c_2 continuation) {
        super(continuation);
        this.owner = soundRecordingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before passing this same object back to loadRecordingState
        // with null and false arguments, which by the usual coroutine convention tells that method
        // it is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadRecordingState(null, null, false, this);
    }
}
