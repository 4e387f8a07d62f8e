/*
 * Continuation for DemoDataSeeder.countGeneratedNights, keeping a list across suspensions. Each
 * resume saves the value in result, ORs the sign bit into label and re-enters countGeneratedNights
 * with two null arguments and this object.
 */
package app.core;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NightCountContinuation extends ContinuationImpl {
    public List items;
    public Object result;
    public int label;
    public final DemoDataSeeder owner;

    public NightCountContinuation(DemoDataSeeder demoDataSeeder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = demoDataSeeder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.countGeneratedNights(null, null, this);
    }
}
