/*
 * Resumes SelectedSoundsLoader.load. track keeps a SettingsStore across a suspension, and result
 * takes the resumed value. The sign bit of state marks the resumption before load is re-entered
 * with nulls and this frame.
 */
package app.settings;

import lr.c_2;

public final class TrackSelectionContinuation extends c_2 {
    public SettingsStore track;
    public Object result;
    public int state;
    public final SelectedSoundsLoader owner;

    public TrackSelectionContinuation(SelectedSoundsLoader selectedSoundsLoader, c_2 continuation) {
        super(continuation);
        this.owner = selectedSoundsLoader;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(null, null, this);
    }
}
