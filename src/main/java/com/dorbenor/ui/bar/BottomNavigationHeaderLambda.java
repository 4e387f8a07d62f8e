/*
 * Replays either MapExtensions.renderHeader or PaywallDialogs.showDialog with a stored callback,
 * modifier and int, choosing by variant when invoked with a Composer and an Integer.
 */
package com.dorbenor.ui.bar;

import app.billing3.PaywallDialogs;
import extensions.MapExtensions;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomNavigationHeaderLambda implements Function2 {
    public final int variant;
    /**
     * Its meaning depends on the variant: a value argument for renderHeader in variant 0, and the
     * flags base for showDialog in variant 1.
     */
    public final int number;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * Produces variant 0; only the parameter order, with the int first, tells it apart from the
     * variant 1 constructor.
     */
    public BottomNavigationHeaderLambda(int number, Function0 function0, Modifier modifier, int i) {
        this.variant = 0;
        this.number = number;
        this.onClick = function0;
        this.modifier = modifier;
    }

    /**
     * Produces variant 1; here the trailing int is the value stored as number.
     */
    public BottomNavigationHeaderLambda(Function0 function0, Modifier modifier, int number) {
        this.variant = 1;
        this.onClick = function0;
        this.modifier = modifier;
        this.number = number;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int number = this.number;
        Object action = this.onClick;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The Integer check runs before the switch, so it applies to both branches.
        switch (variant) {
            case 0:
                MapExtensions.renderHeader(number, (Function0) action, this.modifier, composer, ComposerUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // number with its lowest bit forced on, so 0 gives 1 and 4 gives 5.
                int updatedFlags = ComposerUpdater.updateChangedFlags(number | 1);
                Modifier modifier = this.modifier;
                PaywallDialogs.showDialog((Function0) action, modifier, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
