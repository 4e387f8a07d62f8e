/*
 * Serves two unrelated composable calls through one Function2. The mode set by the constructor
 * that ran decides whether invoke draws ButtonsKt.CircleShadow or SettingsScreenKt.SettingsButton.
 * The label field is shared between them and holds either a String or a Modifier.
 */
package app.screen;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import app.dorbenor.jobs.SettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ChartLabelLambda implements Function2 {
    /**
     * 1 comes from the String constructor and 0 from the Modifier constructor; invoke treats any
     * value other than 0 as the String case.
     */
    public final int mode;
    public final Function0 onClick;
    public final Object label;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public ChartLabelLambda(Function0 onClick, String label, boolean enabled, int changedFlags, int defaultFlags) {
        this.mode = 1;
        this.onClick = onClick;
        this.label = label;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ChartLabelLambda(Modifier modifier, Function0 onClick, boolean enabled, int changedFlags, int defaultFlags) {
        this.mode = 0;
        this.label = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Modifier modifier = (Modifier) this.label;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // CircleShadow takes its two flag words first and the composer third, then
                // onClick, the Modifier and enabled, so its argument order differs from the
                // constructor's.
                ButtonsKt.CircleShadow(ComposerUpdater.updateChangedFlags(this.changedFlags | 1), this.defaultFlags, composer, this.onClick, modifier, this.enabled);
                return Unit.INSTANCE;
            default:
                String str = (String) this.label;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // label is cast back to String here; both branches derive the flags the same way,
                // from changedFlags with bit 0 set.
                SettingsScreenKt.SettingsButton(this.onClick, str, this.enabled, composer2, ComposerUpdater.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
