package com.dorbenor.app.ui.sounds;

import kotlin.jvm.functions.Function0;

/**
 * label selects the result; every kind reports whether any selection is active (kinds 0 and 1,
 * which no file creates, stand in VolumeLabelProviderUnused).
 */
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
