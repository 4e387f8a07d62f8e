/*
 * Resumes SelectedSoundsFactory.load. The resumed value is kept in result, and the sign bit of
 * state marks a resumption. load is then re-entered with null and this frame, whose sound field
 * survives the suspension.
 */
package app.settings;

import lr.c_2;

public final class LoadSoundContinuation extends c_2 {
    public SelectedSoundsFactory sound;
    public Object result;
    public int state;
    public final SelectedSoundsFactory owner;

    public LoadSoundContinuation(SelectedSoundsFactory selectedSoundsFactory, c_2 continuation) {
        super(continuation);
        this.owner = selectedSoundsFactory;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
