/*
 * Resumes SelectedSounds.playSelected by storing the resumed value and setting the sign bit of
 * state as the resumption marker. The method is then re-entered with three null arguments and this
 * frame.
 */
package app.settings;

import lr.c_2;

public final class SaveSoundContinuation extends c_2 {
    public Object result;
    public int state;
    public final SelectedSounds owner;

    public SaveSoundContinuation(SelectedSounds selectedSounds, c_2 continuation) {
        super(continuation);
        this.owner = selectedSounds;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.owner.playSelected(null, null, null, this);
    }
}
