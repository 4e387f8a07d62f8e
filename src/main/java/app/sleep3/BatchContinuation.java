/*
 * Suspend frame for SleepSessionProcessor.processSession, keeping the flag, both sessions, the
 * iterator, current item, timestamp and index across suspensions. On resume it records the result,
 * sets state's high bit and calls processSession again with a null session, false and itself.
 */
package app.sleep3;

import java.util.Iterator;

import app.database.SleepSession;

public final class BatchContinuation extends lr.c_2 {
    public boolean flag;
    public SleepSession session;
    public SleepSession current;
    public Iterator iterator;
    public Object item;
    public long timestamp;
    public int index;
    public Object result;
    public final SleepSessionProcessor processor;
    public int state;

    public BatchContinuation(SleepSessionProcessor sleepSessionProcessor, lr.c_2 continuation) {
        super(continuation);
        this.processor = sleepSessionProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this frame.
        this.state |= Integer.MIN_VALUE;
        return this.processor.processSession(null, false, this);
    }
}
