/*
 * Captures the arguments of a ButtonsKt.ColoredButton call and replays them when invoked as a
 * Function2 with a Composer and an int. Unlike the other button lambdas in this package, it
 * carries no default-flags word, so the call ends with the composer and a single flags value.
 */
package app.screen;

import androidx.compose.material3.RippleConfiguration;

import app.collections.ImmutableList;
import app.events.EventChannel;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import q1.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ChartIndicatorLambda implements Function2 {
    public final Function0 onClick;
    public final ImmutableList dataSet;
    public final Modifier colors;
    /**
     * A primitive float, forwarded fourth, between the Modifier and the RippleConfiguration.
     */
    public final float progress;
    public final RippleConfiguration barStyle;
    public final EventChannel typography;
    public final b_2 textStyle;
    public final int changedFlags;

    public ChartIndicatorLambda(Function0 onClick, ImmutableList dataSet, Modifier colors, float progress, RippleConfiguration barStyle, EventChannel typography, b_2 textStyle, int changedFlags) {
        this.onClick = onClick;
        this.dataSet = dataSet;
        this.colors = colors;
        this.progress = progress;
        this.barStyle = barStyle;
        this.typography = typography;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // changedFlags with bit 0 set is the only flags argument; for example, 2 becomes 3.
        ButtonsKt.ColoredButton(this.onClick, this.dataSet, this.colors, this.progress, this.barStyle, this.typography, this.textStyle, composer, ComposerUpdater.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
