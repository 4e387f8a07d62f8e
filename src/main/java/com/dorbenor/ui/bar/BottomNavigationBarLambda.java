/*
 * Holds every argument of BottomNavigation.bottomNavigationBar and replays the call with the
 * Composer given to invoke, so the bar can be drawn again from the stored values alone.
 */
package com.dorbenor.ui.bar;

import kotlinx.collections.immutable.ImmutableList;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomNavigationBarLambda implements Function2 {
    public final Function2 itemAction;
    public final long color;
    public final ImmutableList items;
    public final int index;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function1 listener;

    /**
     * The final int is not stored; the flags for the replay are built again in invoke.
     */
    public BottomNavigationBarLambda(Function2 itemAction, long color, ImmutableList items, int index, Modifier modifier, boolean enabled, Function1 listener, int i) {
        this.itemAction = itemAction;
        this.color = color;
        this.items = items;
        this.index = index;
        this.modifier = modifier;
        this.enabled = enabled;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The second argument must be an Integer, or the cast above throws, but its value is not
        // used.
        Function2 itemAction = this.itemAction;
        long color = this.color;
        int index = this.index;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        Function1 listener = this.listener;
        ImmutableList items = this.items;
        // The flags are always updateChangedFlags(1), whatever the captured values are.
        int updatedFlags = ComposerUpdater.updateChangedFlags(1);
        BottomNavigation.bottomNavigationBar(itemAction, color, items, index, modifier, enabled, listener, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
