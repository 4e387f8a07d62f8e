/*
 * Bundles the mutable Compose state for the sounds screen's toggles and volume choice. Every flag
 * starts false except enabledState, which starts true, and visibleState, which depends on the
 * constructor argument.
 */
package com.dorbenor.app.ui.sounds;

import androidx.compose.runtime.MutableState;

public final class SoundsScreenState {
    public final MutableState customSelected;
    public final MutableState enabledState;
    public final MutableState expandedState;
    public final MutableState highVolumeSelected;
    public final androidx.compose.runtime.State hasAnySelected;
    public final MutableState lowVolumeSelected;
    public final MutableState midVolumeSelected;
    public final MutableState resetState;
    public final MutableState visibleState;

    public SoundsScreenState(int flags) {
        // A clear bit 2 means visible: flags 2 or 3 start hidden, and flags 0 or 1 start visible.
        boolean visible = (flags & 2) == 0;
        this.enabledState = i1.b_2.t(true);
        this.lowVolumeSelected = i1.b_2.t(false);
        this.midVolumeSelected = i1.b_2.t(false);
        this.highVolumeSelected = i1.b_2.t(false);
        this.customSelected = i1.b_2.t(false);
        // Label 2 makes the provider report true whenever any of the low, mid, high or custom
        // selections is true.
        var lambda = new VolumeLabelProvider(this, 2);
        this.hasAnySelected = i1.b_2.q(lambda);
        this.resetState = i1.b_2.t(false);
        this.visibleState = i1.b_2.t(visible);
        this.expandedState = i1.b_2.t(false);
    }
}
