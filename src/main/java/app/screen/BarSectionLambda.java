/*
 * Holds the arguments of one ButtonsKt.ShadowButton call and replays them when invoked as a
 * Function2 with a Composer and an int. The two long fields, seed and spacing, stay primitives and
 * are passed in their original second and eighth positions. The composer is inserted after
 * textMeasurer.
 */
package app.screen;

import app.events.EventChannel;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import q1.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import scopes.UnusedScope;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.Modifier;

public final class BarSectionLambda implements Function2 {
    public final Function0 onClick;
    public final long seed;
    public final Modifier colors;
    public final boolean enabled;
    public final Shape shape;
    public final EventChannel typography;
    public final UnusedScope textStyle;
    public final long spacing;
    public final b_2 textMeasurer;
    public final int flags;
    public final int extraFlags;

    public BarSectionLambda(Function0 onClick, long seed, Modifier colors, boolean enabled, Shape shape, EventChannel typography, UnusedScope textStyle, long spacing, b_2 textMeasurer, int flags, int extraFlags) {
        this.onClick = onClick;
        this.seed = seed;
        this.colors = colors;
        this.enabled = enabled;
        this.shape = shape;
        this.typography = typography;
        this.textStyle = textStyle;
        this.spacing = spacing;
        this.textMeasurer = textMeasurer;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags are computed before the call from the stored flags with bit 0 set, so flags 4
        // becomes 5 before it goes through updateChangedFlags; extraFlags is forwarded as the last
        // argument without change.
        int updatedFlags = ComposerUpdater.updateChangedFlags(this.flags | 1);
        int i = this.extraFlags;
        ButtonsKt.ShadowButton(this.onClick, this.seed, this.colors, this.enabled, this.shape, this.typography, this.textStyle, this.spacing, this.textMeasurer, composer, updatedFlags, i);
        return Unit.INSTANCE;
    }
}
