/*
 * Saves the resumed value and re-enters SelectedSounds.findPlayable with this frame, passing null
 * for the other three arguments. The sign bit of state marks the call as a resumption.
 */
package app.settings;

import lr.c_2;

public final class DeleteSoundContinuation extends c_2 {
    public Object result;
    public int state;
    public final SelectedSounds owner;

    public DeleteSoundContinuation(SelectedSounds selectedSounds, c_2 continuation) {
        super(continuation);
        this.owner = selectedSounds;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.owner.findPlayable(null, null, null, this);
    }
}
