/*
 * Parent data carrying an enabled flag in a MutableState. g0 ignores density and returns the
 * holder itself. MaxSizeMeasurePolicy checks the flag to decide which children to measure first.
 */
package ui.scroll;

import app.holder.ComposerUpdater;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.unit.Density;

public final class ParentDataHolder implements androidx.compose.ui.layout.b1_2 {
    public final MutableState enabled;

    public ParentDataHolder(boolean z) {
        this.enabled = ComposerUpdater.t(z);
    }

    @Override // androidx.compose.ui.layout.b1_2
    public final Object g0(Density density) {
        return this;
    }
}
