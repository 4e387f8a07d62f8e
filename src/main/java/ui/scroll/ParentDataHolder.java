package ui.scroll;

import app.holder.ComposerUpdater;
import app.holder.MutableStateHolder;

import l3.c_2;

public final class ParentDataHolder implements androidx.compose.ui.layout.b1_2 {
    public final MutableStateHolder enabled;

    public ParentDataHolder(boolean z) {
        this.enabled = ComposerUpdater.t(z);
    }

    /**
     * Returns itself as parent data, which is what the measure policy detects with instanceof.
     */
    @Override // androidx.compose.ui.layout.b1_2
    public final Object g0(c_2 density) {
        return this;
    }
}
