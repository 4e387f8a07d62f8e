/*
 * Wraps one of seven MeScreenKt composables as a two-argument function, so a caller can run it
 * again later with the same state and view model. The kind field picks which composable is called.
 * Each call passes the stored index, with its lowest bit set, through
 * ComposerUpdater.updateChangedFlags. The changed argument given to invoke is ignored.
 */
package app.me;

import com.dorbenor.app.ui.me.MeUiState;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    /**
     * Values 0 to 5 each select one composable; 6 and any other value, including negatives, fall
     * to TargetSection.
     */
    public final int kind;
    public final MeUiState state;
    public final DiscoverTarget viewModel;
    /**
     * Holds the constructor's third argument, changed, and is used as the base for the flags
     * passed on each call.
     */
    public final int index;

    /**
     * The argument order differs from the field order: the flags come third and the kind fourth,
     * so calls must keep that order.
     */
    public ComposableWrapper(MeUiState soundsUiState, DiscoverTarget discoverTarget, int changed, int kind) {
        this.kind = kind;
        this.state = soundsUiState;
        this.viewModel = discoverTarget;
        this.index = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // Only the composer argument is used; it is cast without a check, so a non-Composer value
        // throws ClassCastException.
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                // Setting the low bit turns an index of 4 into 5 and leaves 5 as 5 before
                // updateChangedFlags runs; every branch does the same.
                MeScreenKt.HelpSection(this.state, this.viewModel, composer, ComposerUpdater.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            case 1:
                MeScreenKt.ProgressBanner(this.state, this.viewModel, composer, ComposerUpdater.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            case 2:
                MeScreenKt.AnimatedBanner(this.state, this.viewModel, composer, ComposerUpdater.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            case 3:
                MeScreenKt.InsightsSection(this.state, this.viewModel, composer, ComposerUpdater.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            case 4:
                MeScreenKt.DebugSection(this.state, this.viewModel, composer, ComposerUpdater.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            case 5:
                MeScreenKt.MeContent(this.state, this.viewModel, composer, ComposerUpdater.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            // Reached for kind 6 and for any value outside 0 to 5.
            default:
                MeScreenKt.TargetSection(this.state, this.viewModel, composer, ComposerUpdater.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
        }
    }
}
