/*
 * Composable callback that draws one overlay of the night screen inside a box scope from a
 * NightScreen, its state and its callbacks. Variant 0 calls renderLorsaZo and any other value
 * calls renderDebugControls. Both use the shared BoxScopeInstance and the flags captured at
 * construction.
 */
package app.ui.night;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

public final class NightScreenControls implements Function2 {
    public final int variant;
    public final NightScreen viewModel;
    public final NightScreenState state;
    public final NightScreenParams callbacks;
    public final int flags;

    public NightScreenControls(NightScreen nightScreen, NightScreenState nightScreenState, NightScreenParams nightScreenParams, int i, int i2) {
        this.variant = i2;
        this.viewModel = nightScreen;
        this.state = nightScreenState;
        this.callbacks = nightScreenParams;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updatedFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                // The captured flags are ORed with 1 before ComposerUpdater.updateChangedFlags.
                // For example, flags 6 become 7, so bit 0 is always set whatever was stored. The
                // incoming int argument is not used.
                updatedFlags = ComposerUpdater.updateChangedFlags(this.flags | 1);
                this.viewModel.renderLorsaZo(BoxScopeInstance.INSTANCE, this.state, this.callbacks, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                updatedFlags = ComposerUpdater.updateChangedFlags(this.flags | 1);
                this.viewModel.renderDebugControls(BoxScopeInstance.INSTANCE, this.state, this.callbacks, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
