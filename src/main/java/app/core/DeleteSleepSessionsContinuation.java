/*
 * Resume state for SleepSessionDeleter.deleteSleepSessions. invokeSuspend saves the resumed value,
 * sets label's sign bit and re-enters with null and itself. The counters and both lists are never
 * assigned in this class.
 */
package app.core;

import java.util.List;

import lr.c_2;

public final class DeleteSleepSessionsContinuation extends c_2 {
    public int count;
    public int index;
    public int total;
    public Object result;
    public int label;
    public List list;
    public List items;
    public final SleepSessionDeleter owner;

    public DeleteSleepSessionsContinuation(SleepSessionDeleter deleter, c_2 continuation) {
        super(continuation);
        this.owner = deleter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteSleepSessions(null, this);
    }
}
