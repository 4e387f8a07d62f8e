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
    public final wt.a_2 scope;
    public ScopeFunction(wt.a_2 scope, int index) {
        this.index = index;
        this.scope = scope;
    }

    @Override public
    final Object invoke() {
        // Index 0 and 1 resolve values; every other index closes the scope, so new cases go before
        // default.
        switch (index) {
            case 0:
                return resolveDemoSession(this.scope);
            case 1:
                return resolveToneFrequency(this.scope);
            default:
                return closeScope(this.scope);
        }
    }

    private static Unit closeScope(wt.a_2 scope) {
        kt.a_2 koin = scope.e;
        koin.a.m("|- (-) Scope - id:'" + scope.b + "'");
        LinkedHashSet callbacks = scope.g;
        Iterator iterator = callbacks.iterator();
        if (iterator.hasNext()) {
            // Any registered element fails the cast to the callback type.
            iterator.next().getClass();
            throw new ClassCastException();
        } else {
            callbacks.clear();
            scope.i = true;
            // ThreadLocal.get only returns the calling thread's deque, so deques held by other
            // threads are not cleared here.
            ThreadLocal pool = scope.h;
            if (pool != null) {
                ArrayDeque deque = (ArrayDeque) pool.get();
                if (deque != null) {
                    deque.clear();
                }
            }

            scope.h = null;
            // Runs only after the callbacks, the flag and the deque are reset.
            koin.c.a(scope);
            return Unit.INSTANCE;
        }
    }

    private static Object resolveToneFrequency(wt.a_2 scope) {
        zr.c_2 kotlinClass = Reflection.getOrCreateKotlinClass(SleepSoundSource.class);
        // The resolved instance must also be a SettingsStore, or this cast throws
        // ClassCastException.
        return ((SettingsStore) (SleepSoundSource) scope.a(kotlinClass, null, null)).getToneFrequency2();
    }

    private static Object resolveDemoSession(wt.a_2 scope) {
        zr.c_2 kotlinClass = Reflection.getOrCreateKotlinClass(DemoDataLoader.class);
        return ((DemoDataLoader) scope.a(kotlinClass, null, null)).createDemoSession(1L);
    }
}
