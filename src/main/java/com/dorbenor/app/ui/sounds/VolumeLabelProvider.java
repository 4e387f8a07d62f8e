/*
 * Supplies one of three values chosen by label, and the label also decides the source's type.
 * Labels 0 and 1 look up the PlaybackToggle's current int state in VolumeLevels.LEVELS and return
 * the first or second item of that pair, which is the icon or the label resource. Any other label
 * treats the source as a SoundsScreenState and returns whether any of its four selections is on.
 */
package com.dorbenor.app.ui.sounds;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;

import playback.PlaybackToggle;

public final class VolumeLabelProvider implements Function0 {
    public final int label;
    public final Object source;

    public VolumeLabelProvider(Object source, int i) {
        this.label = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.label) {
            case 0:
                PlaybackToggle holder = (PlaybackToggle) this.source;
                SoundsConstants.VOLUME_LEVELS.getClass();
                // The state is used as a list index, so it must be 0 to 2. For example, state 1
                // picks the mid pair, and state 3 throws IndexOutOfBoundsException.
                return Integer.valueOf(((Number) ((Pair) VolumeLevels.LEVELS.get(holder.state.getIntValue())).getFirst()).intValue());
            case 1:
                PlaybackToggle holder2 = (PlaybackToggle) this.source;
                SoundsConstants.VOLUME_LEVELS.getClass();
                return Integer.valueOf(((Number) ((Pair) VolumeLevels.LEVELS.get(holder2.state.getIntValue())).getSecond()).intValue());
            default:
                SoundsScreenState soundsScreenState = (SoundsScreenState) this.source;
                return Boolean.valueOf(
                        ((Boolean) soundsScreenState.lowVolumeSelected.getValue()).booleanValue() ||
                        ((Boolean) soundsScreenState.midVolumeSelected.getValue()).booleanValue() ||
                        ((Boolean) soundsScreenState.highVolumeSelected.getValue()).booleanValue() ||
                        ((Boolean) soundsScreenState.customSelected.getValue()).booleanValue());
        }
    }
}
