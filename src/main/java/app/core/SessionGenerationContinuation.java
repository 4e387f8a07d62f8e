/*
 * Continuation for DemoDataSeeder.generateAndCountSessions, keeping a list between suspensions. On
 * resume it stores the result, sets label's sign bit as the resumption flag and re-enters
 * generateAndCountSessions with two nulls and itself.
 */
package app.core;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionGenerationContinuation extends ContinuationImpl {
    public List items;
    public Object result;
    public int label;
    public final DemoDataSeeder owner;

    public SessionGenerationContinuation(DemoDataSeeder demoDataSeeder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = demoDataSeeder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.generateAndCountSessions(null, null, this);
    }
}
