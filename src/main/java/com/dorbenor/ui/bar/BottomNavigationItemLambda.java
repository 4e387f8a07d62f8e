/*
 * Captures all arguments of BottomNavigation.bottomNavigationItem and issues the call again with
 * the Composer supplied to invoke. The click handler is a BottomNavigationActionLambda, which,
 * when invoked itself, forwards its bound NavItem and index to its stored Function2.
 */
package com.dorbenor.ui.bar;

import kotlinx.collections.immutable.ImmutableList;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomNavigationItemLambda implements Function2 {
    /**
     * Typed as the concrete lambda class rather than Function0, so only that class can be supplied
     * here.
     */
    public final BottomNavigationActionLambda action;
    public final String label;
    public final Painter icon;
    public final boolean selected;
    public final Modifier modifier;
    public final BottomNavigationButtonStyle style;
    public final ImmutableList items;
    public final boolean enabled;

    /**
     * The trailing int is not kept; invoke always builds its flags from 1.
     */
    public BottomNavigationItemLambda(BottomNavigationActionLambda bottomNavigationActionLambda, String label, Painter iconResource, boolean selected, Modifier modifier, BottomNavigationButtonStyle bottomNavigationButtonStyle, ImmutableList immutableList, boolean enabled, int i) {
        this.action = bottomNavigationActionLambda;
        this.label = label;
        this.icon = iconResource;
        this.selected = selected;
        this.modifier = modifier;
        this.style = bottomNavigationButtonStyle;
        this.items = immutableList;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        BottomNavigationActionLambda bottomNavigationActionLambda = this.action;
        String label = this.label;
        Painter iconResource = this.icon;
        boolean selected = this.selected;
        Modifier modifier = this.modifier;
        BottomNavigationButtonStyle bottomNavigationButtonStyle = this.style;
        ImmutableList immutableList = this.items;
        // The flags never depend on the captured fields, and the second invoke argument only has
        // to be an Integer.
        int updatedFlags = ComposerUpdater.updateChangedFlags(1);
        BottomNavigation.bottomNavigationItem(bottomNavigationActionLambda, label, iconResource, selected, modifier, bottomNavigationButtonStyle, immutableList, this.enabled, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
