/*
 * Supplies services resolved from the scope of an EdgeToEdgeActivity: kind 0 looks up a
 * ThemeProvider and any other kind a NightViewModel, each by its Kotlin class with null for both
 * remaining arguments. The lookup is repeated on every invoke, against whatever scope
 * StringResources.scopeOf returns for the activity at that moment.
 */
package app.ui.activity;

import app.resources.StringResources;

import app.alarm4.NightViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import theme.ThemeProvider;

public final class ServiceProvider implements Function0 {
    public final int kind;
    public final EdgeToEdgeActivity activity;

    public ServiceProvider(EdgeToEdgeActivity edgeToEdgeActivity, int i) {
        this.kind = i;
        this.activity = edgeToEdgeActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StringResources.scopeOf(this.activity)
                        .get(Reflection.getOrCreateKotlinClass(ThemeProvider.class), null, null);
            default:
                return StringResources.scopeOf(this.activity)
                        .get(Reflection.getOrCreateKotlinClass(NightViewModel.class), null, null);
        }
    }
}
