/*
 * Wraps a toggleSwitch call as a composable two-argument lambda that renders the switch with the
 * stored enabled state.
 */
package app.subscription.upgrade;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedOptionLambda implements Function2 {
    public final boolean enabled;
    public final int flags;

    public ThemedOptionLambda(boolean enabled, int flags) {
        this.enabled =enabled;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        // Bit 1 is set on the stored flags before updateChangedFlags, so flags 0 passes as 1; the
        // changed argument is only cast, on the line above.
        UpgradeScreenKt.toggleSwitch(ComposerUpdater.updateChangedFlags(flags | 1), composer, enabled);
        return Unit.INSTANCE;
    }

}
