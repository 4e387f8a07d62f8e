/*
 * A single Function0 that does one of three Koin scope tasks, chosen by the index fixed at
 * construction. Index 0 resolves DemoDataLoader and returns a demo session, 1 resolves
 * SleepSoundSource and returns its tone frequency, and any other value closes the scope. Cases 0
 * and 1 call scope.get on every invoke.
 */
package app.di;

import app.chart.jobs.DemoDataLoader;
import app.settings.SettingsStore;
import app.settings.SleepSoundSource;

import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ScopeFunction implements Function0 {
    public final int index;
    public final org.koin.core.scope.Scope scope;
    public ScopeFunction(org.koin.core.scope.Scope scope, int index) {
        this.index = index;
        this.scope = scope;
    }

    @Override public
    final Object invoke() {
        // Every index other than 0 and 1, negative ones included, falls to default and closes the
        // scope.
        switch (index) {
            case 0:
                return resolveDemoSession(this.scope);
            case 1:
                return resolveToneFrequency(this.scope);
            default:
                return closeScope(this.scope);
        }
    }

    private static Unit closeScope(org.koin.core.scope.Scope scope) {
        // Koin's own close: logs, runs the callbacks, marks the scope closed, clears its parameter
        // deque and deletes it from the registry.
        scope.close();
        // Returning Unit lets the close case satisfy Function0's Object result.
        return Unit.INSTANCE;
    }

    private static Object resolveToneFrequency(org.koin.core.scope.Scope scope) {
        kotlin.reflect.KClass kotlinClass = Reflection.getOrCreateKotlinClass(SleepSoundSource.class);
        // The resolved SleepSoundSource is cast to SettingsStore before getToneFrequency is read,
        // so the bound instance must also be a SettingsStore or a ClassCastException is thrown.
        return ((SettingsStore) (SleepSoundSource) scope.get(kotlinClass, null, null)).getToneFrequency();
    }

    private static Object resolveDemoSession(org.koin.core.scope.Scope scope) {
        kotlin.reflect.KClass kotlinClass = Reflection.getOrCreateKotlinClass(DemoDataLoader.class);
        // The argument is always 1L, whichever scope is used.
        return ((DemoDataLoader) scope.get(kotlinClass, null, null)).createDemoSession(1L);
    }
}
