/*
 * Resume state for DemoDataSeeder.forEachWithProgress. invokeSuspend saves the resumed value, sets
 * label's sign bit and re-enters with three nulls and itself.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import lr.c_2;

public final class ForEachWithProgressContinuation extends c_2 {
    public Object result;
    public int label;
    /**
     * These iteration fields, from iterator through transform, are public and never set in this
     * class. They carry whatever other code stores between resumptions.
     */
    public Iterator iterator;
    public Collection items;
    public int size;
    public RandomDataRequest current;
    public List list;
    public int index;
    public int count;
    public Function2 transform;
    public final DemoDataSeeder owner;

    public ForEachWithProgressContinuation(DemoDataSeeder seeder, c_2 continuation) {
        super(continuation);
        this.owner = seeder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.forEachWithProgress(null, null, null, this);
    }
}
