// Branches of VolumeLabelProvider for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from VolumeLabelProvider.java, with the imports that only they use.
package com.dorbenor.app.ui.sounds;

import app.holder.e1;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class VolumeLabelProviderUnused implements Function0 {
    public final int label;
    public final Object source;

    public VolumeLabelProviderUnused(Object source, int i) {
        this.label = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.label) {
            case 0:
                a8.k holder = (a8.k) this.source;
                SoundsConstants.VOLUME_LEVELS.getClass();
                // The level index must be 0 to 2, the size of LEVELS. Anything else throws
                // IndexOutOfBoundsException.
                return Integer.valueOf(((Number) ((Pair) VolumeLevels.LEVELS.get(((e1) holder.b).h())).getFirst()).intValue());
            case 1:
                a8.k holder2 = (a8.k) this.source;
                SoundsConstants.VOLUME_LEVELS.getClass();
                return Integer.valueOf(((Number) ((Pair) VolumeLevels.LEVELS.get(((e1) holder2.b).h())).getSecond()).intValue());
            default:
                return null;
        }
    }
}
