/*
 * Resume state for SleepLogDataSource.buildLogItems. invokeSuspend saves the resumed value, sets
 * label's sign bit, and calls buildLogItems again with 0L, 0 and this object.
 */
package app.core;

import app.time.format.TimeTextFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import lr.c_2;

public final class BuildLogItemsContinuation extends c_2 {
    /**
     * None of these fields is assigned in this class. They only hold whatever other code stores in
     * them between resumptions.
     */
    public long timestamp;
    public int count;
    public int index;
    public List list;
    public LinkedHashMap map;
    public TimeTextFormatter entry;
    public Object result;
    public int label;
    public final SleepLogDataSource owner;

    public BuildLogItemsContinuation(SleepLogDataSource source, c_2 continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildLogItems(0L, 0, this);
    }
}
