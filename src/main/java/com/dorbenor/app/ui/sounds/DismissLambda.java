/*
 * Captures the arguments for one SoundsComposables.AnimatedCreateSection call so that it can run
 * later as a two-argument function taking a Composer and an Integer.
 */
package com.dorbenor.app.ui.sounds;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DismissLambda implements Function2 {
    public final SoundsComposables composables;
    public final Function0 action;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public DismissLambda(SoundsComposables soundsComposables, Function0 function0, boolean firstFlag, boolean secondFlag, int i) {
        this.composables = soundsComposables;
        this.action = function0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The preceding cast requires the second argument to be an Integer: any other type throws
        // ClassCastException and null throws NullPointerException. Its value is then ignored, and
        // the flags always come from updateChangedFlags(7).
        this.composables.AnimatedCreateSection(this.action, this.firstFlag, this.secondFlag, (Composer) composerArg, ComposerUpdater.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
