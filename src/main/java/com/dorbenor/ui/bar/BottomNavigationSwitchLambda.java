/*
 * Replays either the BackButton or the DeleteButton call on a stored ActionBarButtons, with a
 * stored click callback, when invoked with a Composer and an Integer.
 */
package com.dorbenor.ui.bar;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomNavigationSwitchLambda implements Function2 {
    public final int variant;
    public final ActionBarButtons buttons;
    public final Function0 onClick;

    /**
     * The caller supplies the variant; the third int is not stored.
     */
    public BottomNavigationSwitchLambda(ActionBarButtons actionBarButtons, Function0 function0, int i, int variant) {
        this.variant = variant;
        this.buttons = actionBarButtons;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // Variant 0 draws the back button and any other value the delete button. Both take their
        // flags from updateChangedFlags(1) and require the second argument to be an Integer.
        switch (variant) {
            case 0:
                ((Integer) changedArg).getClass();
                this.buttons.BackButton(this.onClick, composer, ComposerUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).getClass();
                this.buttons.DeleteButton(this.onClick, composer, ComposerUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
