/*
 * Suspend frame for SleepSessionProcessor.fillDataGaps. It holds the time range, item list,
 * grouped map, iterator and index so they survive suspension. On resume it stores the result, sets
 * label's high bit and re-enters fillDataGaps with a zero range, a null list and itself.
 */
package app.sleep3;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AggregateContinuation extends lr.c_2 {
    public long from;
    public long to;
    public List items;
    public Map grouped;
    public Iterator iterator;
    public int index;
    public Object result;
    public final SleepSessionProcessor processor;
    public int label;

    public AggregateContinuation(SleepSessionProcessor sleepSessionProcessor, lr.c_2 continuation) {
        super(continuation);
        this.processor = sleepSessionProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.processor.fillDataGaps(0L, 0L, null, this);
    }
}
