/*
 * Resume state for SoundCardsBuilder.buildSoundCards, which takes only this object. invokeSuspend
 * saves the resumed value, flags state, and re-enters the builder.
 */
package app.core;

import app.alarm5.AlarmLabelFormatter;
import app.settings.SelectedSounds;
import app.sound.SoundItem;
import app.sound.category.SoundCategory;
import lr.c_2;

public final class BuildSoundCardsContinuation extends c_2 {
    public Object result;
    public int label;
    public SelectedSounds first;
    public SelectedSounds second;
    public long timestamp;
    public boolean enabled;
    public String name;
    public SoundCategory[] rangesA;
    public SoundCategory[] rangesB;
    public AlarmLabelFormatter config;
    public SoundItem source;
    public int state;
    public final SoundCardsBuilder owner;

    public BuildSoundCardsContinuation(SoundCardsBuilder builder, c_2 continuation) {
        super(continuation);
        this.owner = builder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit goes into state, not label. label is a separate field that this class never
        // touches, so code reading the flag must look at state.
        this.state |= Integer.MIN_VALUE;
        return this.owner.buildSoundCards(this);
    }
}
