/*
 * Captures every argument of one ButtonsKt.OutlinedField call so the call can be replayed later as
 * a Function2 that takes a Composer and an int. The constructor stores the values unchanged in
 * final fields. invoke casts its first argument to Composer and unboxes the second. It then
 * forwards the stored values in their original order, with the composer and the two flag words at
 * the end.
 */
package app.screen;

import androidx.compose.material3.RippleConfiguration;

import app.collections.ImmutableList;
import app.events.EventChannel;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import app.compose.callbacks.ComposeFunction3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import scopes.UnusedScope;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.Modifier;

/**
 * Every field is final, so each invoke repeats the same OutlinedField call with the same captured
 * values; only the Composer can differ between calls.
 */
public final class BarChartLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier colors;
    public final ImmutableList dataSet;
    public final boolean enabled;
    public final Shape shape;
    public final RippleConfiguration barStyle;
    public final EventChannel typography;
    public final UnusedScope textStyle;
    public final long duration;
    public final ComposeFunction3 scope;
    public final int changedFlags;
    public final int defaultFlags;

    public BarChartLambda(Function0 onClick, Modifier colors, ImmutableList dataSet, boolean enabled, Shape shape, RippleConfiguration barStyle, EventChannel typography, UnusedScope textStyle, long duration, ComposeFunction3 scope, int changedFlags, int defaultFlags) {
        this.onClick = onClick;
        this.colors = colors;
        this.dataSet = dataSet;
        this.enabled = enabled;
        this.shape = shape;
        this.barStyle = barStyle;
        this.typography = typography;
        this.textStyle = textStyle;
        this.duration = duration;
        this.scope = scope;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags passed on come from the stored changedFlags with bit 0 forced on, not from
        // changedArg; for changedFlags 6 this hands 7 to updateChangedFlags, and defaultFlags goes
        // through untouched.
        ButtonsKt.OutlinedField(this.onClick, this.colors, this.dataSet, this.enabled, this.shape, this.barStyle, this.typography, this.textStyle, this.duration, this.scope, composer, ComposerUpdater.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
