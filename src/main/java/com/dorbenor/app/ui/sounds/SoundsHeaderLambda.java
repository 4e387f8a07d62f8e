/*
 * Replays either SoundsComposables.SoundIcon or ComposeWidgets.Subtitle with a stored number, a
 * second object and two ints, when invoked with a Composer and an Integer. The constructor used
 * decides the variant and the field layout. In variant 0, firstArg is the SoundsComposables
 * receiver and secondArg a ComposeColor; in variant 1, firstArg is a Modifier and secondArg a
 * ToneSettingsUiKt.
 */
package com.dorbenor.app.ui.sounds;

import graphics.ComposeColor;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import app.screens.ComposeWidgets;
import app.screens.ToneSettingsUiKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SoundsHeaderLambda implements Function2 {
    public final int variant;
    public final Object firstArg;
    /**
     * Passed as the first value argument in both branches and never used for the flags.
     */
    public final int number;
    public final Object secondArg;
    /**
     * Base for the flags: its lowest bit is forced on before updateChangedFlags, so 0 becomes 1
     * and 6 becomes 7.
     */
    public final int changed;
    /**
     * Passed unchanged as the last argument of either call.
     */
    public final int defaults;

    public SoundsHeaderLambda(SoundsComposables soundsComposables, int number, ComposeColor composeColor, int changed, int defaults) {
        this.variant = 0;
        this.firstArg = soundsComposables;
        this.number = number;
        this.secondArg = composeColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    public SoundsHeaderLambda(int number, Modifier modifier, ToneSettingsUiKt toneSettingsUiKt, int changed, int defaults) {
        this.variant = 1;
        this.number = number;
        this.firstArg = modifier;
        this.secondArg = toneSettingsUiKt;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int number = this.number;
        Object firstArg = this.firstArg;
        switch (variant) {
            case 0:
                SoundsComposables soundsComposables = (SoundsComposables) firstArg;
                ComposeColor composeColor = (ComposeColor) this.secondArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = ComposerUpdater.updateChangedFlags(this.changed | 1);
                soundsComposables.SoundIcon(number, composeColor, composer, updatedFlags, this.defaults);
                return Unit.INSTANCE;
            // Any variant other than 0 lands here, though the constructors only produce 0 and 1.
            default:
                Modifier modifier = (Modifier) firstArg;
                ToneSettingsUiKt toneSettingsUiKt = (ToneSettingsUiKt) this.secondArg;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags2 = ComposerUpdater.updateChangedFlags(this.changed | 1);
                ComposeWidgets.Subtitle(number, modifier, toneSettingsUiKt, composer2, updatedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
