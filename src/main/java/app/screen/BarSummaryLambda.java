/*
 * Packages one ButtonsKt.ClickableCard call, including its ButtonColors and a ComposeFunction3
 * content slot, into a Function2 that can be invoked later with a Composer. Construction only
 * stores the eleven values. invoke casts the composer, unboxes the int argument, makes the call
 * and returns Unit.
 */
package app.screen;

import androidx.compose.material3.ButtonColors;

import app.compose.callbacks.ComposeFunction3;
import app.events.EventChannel;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import scopes.UnusedScope;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.Modifier;

public final class BarSummaryLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier colors;
    /**
     * The ButtonColors value is kept in a field named summary and is handed to ClickableCard
     * third, right after the Modifier stored in colors.
     */
    public final ButtonColors summary;
    public final boolean enabled;
    public final Shape shape;
    public final EventChannel typography;
    public final UnusedScope textStyle;
    public final long duration;
    public final ComposeFunction3 scope;
    public final int changedFlags;
    public final int defaultFlags;

    public BarSummaryLambda(Function0 onClick, Modifier colors, ButtonColors summary, boolean enabled, Shape shape, EventChannel typography, UnusedScope textStyle, long duration, ComposeFunction3 scope, int changedFlags, int defaultFlags) {
        this.onClick = onClick;
        this.colors = colors;
        this.summary = summary;
        this.enabled = enabled;
        this.shape = shape;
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
        // Only the stored changedFlags feed the flag argument, OR-ed with 1 so bit 0 is set before
        // updateChangedFlags: 0 becomes 1, and 1 stays 1.
        ButtonsKt.ClickableCard(this.onClick, this.colors, this.summary, this.enabled, this.shape, this.typography, this.textStyle, this.duration, this.scope, composer, ComposerUpdater.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
