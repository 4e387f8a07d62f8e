/*
 * Composable callback that redraws one section of the night screen from a NightScreen, its state
 * and its callbacks. Variant 0 draws the surface, variant 1 the chevron panel, and any other value
 * the warning. Each branch returns Unit once the render call finishes.
 */
package app.ui.night;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

public final class NightScreenActions implements Function2 {
    public final int variant;
    public final NightScreen viewModel;
    public final NightScreenState state;
    public final NightScreenParams callbacks;

    public NightScreenActions(NightScreen nightScreen, NightScreenState nightScreenState, NightScreenParams nightScreenParams, int i, int i2) {
        this.variant = i2;
        this.viewModel = nightScreen;
        this.state = nightScreenState;
        this.callbacks = nightScreenParams;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updatedFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming flag argument is read but not used. Every branch instead passes
        // ComposerUpdater.updateChangedFlags(1) as the changed flags, so all three sections get
        // the same flag value.
        switch (this.variant) {
            case 0:
                updatedFlags = ComposerUpdater.updateChangedFlags(1);
                this.viewModel.renderSurface(this.state, this.callbacks, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                updatedFlags = ComposerUpdater.updateChangedFlags(1);
                this.viewModel.renderChevronPanel(this.state, this.callbacks, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                updatedFlags = ComposerUpdater.updateChangedFlags(1);
                this.viewModel.renderWarning(this.state, this.callbacks, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
