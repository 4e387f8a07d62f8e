/*
 * Stores every non-Composer argument of StringResources.selectionField and repeats that call with
 * the Composer passed as the first invoke argument. The second invoke argument is ignored. Unlike
 * the other invokers, it carries a single flags word and no count.
 */
package app.layout;

import resources.StringResources;

import app.gesture.FlingBehavior;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import common.AppLifecycleObserver;
import common.ClassificationInterest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import state.LayoutState;

import q1.b_2;

import ui.Interaction;
import androidx.compose.ui.Modifier;

public final class SelectionInvoker implements Function2 {

    /**
     * Both are Function1. onClick goes first in the call and onChange tenth, so only their
     * position tells them apart.
     */
    public final Function1 onClick, onChange;
    public final b_2 style;
    public final Modifier modifier;
    public final ClassificationInterest keyboard;
    public final FlingBehavior scope;
    public final Interaction interaction;
    public final AppLifecycleObserver brush;
    public final LayoutState textState;
    public final int flags;
    public final boolean enabled;

    /**
     * The parameter order is exactly the argument order of selectionField, without the Composer.
     * Mixing up onClick and onChange here compiles without error.
     */
    public SelectionInvoker(
            final Function1 onClick,
            final b_2 style,
            final Modifier modifier,
            final LayoutState textState,
            final AppLifecycleObserver brush,
            final ClassificationInterest keyboard,
            final Interaction interaction,
            final FlingBehavior scope,
            final boolean enabled,
            final Function1 onChange,
            final int flags
    ) {
        this.onClick = onClick;
        this.style = style;
        this.modifier = modifier;
        this.textState = textState;
        this.brush = brush;
        this.keyboard = keyboard;
        this.interaction = interaction;
        this.scope = scope;
        this.enabled = enabled;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {
        // Throws ClassCastException if the first argument is not a Composer.
        final Composer composer = (Composer) composerArg;

        // flags has bit 1 set and is then passed through updateChangedFlags. For example, a stored
        // 0 enters the update as 1. The Composer sits just before that flags word.
        StringResources.selectionField(
                this.onClick,
                style, modifier,
                textState, brush,
                keyboard,
                interaction,
                scope,
                enabled,
                onChange,
                composer, ComposerUpdater.updateChangedFlags(flags | 1)
        );
        // Unit fills the Object return of Function2.
        return Unit.INSTANCE;
    }
}
