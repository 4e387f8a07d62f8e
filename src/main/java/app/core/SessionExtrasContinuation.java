/*
 * Continuation for DemoDataSeeder.seedSessionExtras, with slots for a RandomDataRequest, two
 * SleepSession values, a list, a SeededRandom, an iterator and an int index, so the iteration
 * position can be held across a suspension. invokeSuspend records the resumed value, sets label's
 * sign bit and re-enters seedSessionExtras with three null arguments and this object.
 */
package app.core;

import app.database.SleepSession;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.random.SeededRandom;

public final class SessionExtrasContinuation extends ContinuationImpl {
    public RandomDataRequest source;
    public SleepSession item;
    public List items;
    public SleepSession next;
    public SeededRandom cursor;
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;
    public final DemoDataSeeder owner;

    public SessionExtrasContinuation(DemoDataSeeder demoDataSeeder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = demoDataSeeder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.seedSessionExtras(null, null, null, this);
    }
}
