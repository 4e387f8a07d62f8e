/*
 * Stores the eleven non-Composer arguments of ImageHeaderLayoutKt.ImageHeaderLayout and repeats
 * that call with the Composer received as the first invoke argument. The second invoke argument is
 * never read. All fields are final, so every replay uses the values fixed at construction.
 */
package app.layout;

import app.compose.callbacks.ComposeFunction3;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q1.b_2;

import app.ui.header.ImageHeaderLayoutKt;

import androidx.compose.ui.Modifier;

/**
 * Holds the arguments of ImageHeaderLayout so that call can be replayed with a
 * supplied Composer.
 */
public final class ParagraphInvokerB implements Function2 {

    public final b_2 border, tint;
    public final Painter icon;
    public final PaddingValues colors;
    /**
     * Both booleans are forwarded by position (enabled fifth, checked sixth), so swapping them
     * still compiles but changes behaviour.
     */
    public final boolean enabled, checked;
    public final int flags, count;
    public final Modifier modifier;
    public final ComposeFunction3 shape;
    public final float alpha;

    /**
     * The parameter order matches the call in invoke, leaving out the Composer. tint and border
     * are both b_2, and flags and count are both int, so a swap between them would not be caught
     * by the compiler.
     */
    public ParagraphInvokerB(
        final Painter icon,
        final b_2 tint,
        final Modifier modifier,
        final float alpha,
        final boolean enabled,
        final boolean checked,
        final PaddingValues colors,
        final ComposeFunction3 shape,
        final b_2 border,
        final int flags,
        final int count
    ) {
        this.icon = icon;
        this.tint = tint;
        this.modifier = modifier;
        this.alpha = alpha;
        this.enabled = enabled;
        this.checked = checked;
        this.colors = colors;
        this.shape = shape;
        this.border = border;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {
        // A non-Composer first argument throws ClassCastException here, before any call is made.
        final Composer composer = (Composer) composerArg;

        // Order matches ImageHeaderLayout's parameters. flags gets bit 1 before the update, and count
        // is passed as stored.
        ImageHeaderLayoutKt.ImageHeaderLayout(
            icon,
            tint,
            modifier,
            alpha,
            enabled,
            checked,
            colors,
            shape,
            border,
            composer,
            ComposerUpdater.updateChangedFlags(flags | 1),
            count
        );
        // Unit is returned as the Function2 result.
        return Unit.INSTANCE;
    }
}
