/*
 * Resumes SelectedSounds.playSelectedOrDefault. track and request hold values across a suspension,
 * and result takes the resumed value. The sign bit of state marks the resumption before the method
 * is re-entered with three null arguments and this frame.
 */
package app.settings;

import app.items.ItemSource;

import app.sound.MetadataLoader;

import lr.c_2;

public final class SyncSoundContinuation extends c_2 {
    public MetadataLoader track;
    public ItemSource request;
    public Object result;
    public int state;
    public final SelectedSounds owner;

    public SyncSoundContinuation(SelectedSounds selectedSounds, c_2 continuation) {
        super(continuation);
        this.owner = selectedSounds;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.owner.playSelectedOrDefault(null, null, null, this);
    }
}
