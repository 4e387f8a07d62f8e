/*
 * Captures the eleven non-Composer arguments of RoomTransactions.scaffold in final fields and
 * repeats that call each time the object is invoked as a Kotlin Function2. The Composer comes from
 * the first invoke argument. The second invoke argument is ignored. Because every field is final,
 * each replay passes exactly the same values.
 */
package app.layout;

import app.compose.callbacks.ComposeFunction3;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q1.b_2;

import dbutil.RoomTransactions;

import androidx.compose.ui.Modifier;

/**
 * Holds every argument of RoomTransactions.scaffold so the call can be replayed later with the
 * Composer it is given.
 */
public final class ParagraphInvokerA implements Function2 {
    public final b_2 secondaryStyle, border;
    public final b_2 primaryStyle;
    public final Object interaction;
    public final PaddingValues colors;
    public final int flags, count;
    public final Modifier modifier;
    public final ComposeFunction3 shape;
    public final boolean enabled;
    public final float alpha;

    /**
     * The parameter order matches the order in which scaffold receives the values, leaving out the
     * Composer. Some neighbouring parameters share a type (the three b_2 values, and the two
     * ints), so swapping them here would still compile but would misroute arguments.
     */
    public ParagraphInvokerA(
        final b_2 primaryStyle,
        final b_2 secondaryStyle,
        final Modifier modifier,
        final float alpha,
        final PaddingValues colors,
        final boolean enabled,
        final Object interaction,
        final ComposeFunction3 shape,
        final b_2 border,
        final int flags,
        final int count
    ) {
        this.primaryStyle = primaryStyle;
        this.secondaryStyle = secondaryStyle;
        this.modifier = modifier;
        this.alpha = alpha;
        this.colors = colors;
        this.enabled = enabled;
        this.interaction = interaction;
        this.shape = shape;
        this.border = border;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {
        // Throws ClassCastException if the first argument is not a Composer.
        final Composer composer = (Composer) composerArg;

        // flags gets bit 1 set before the update, so a stored 6 is passed in as 7. count is passed
        // unchanged.
        RoomTransactions.scaffold(
             primaryStyle,
             secondaryStyle,
             modifier,
             alpha,
            colors,
            enabled,
            interaction,
            shape,
             border,
            composer,
            ComposerUpdater.updateChangedFlags(flags | 1),
            count
        );
        // Returns Unit to satisfy Function2's Object result.
        return Unit.INSTANCE;
    }
}
