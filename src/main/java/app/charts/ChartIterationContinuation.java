/*
 * Continuation for SoundRecordingRepository.refreshSessions. Resuming keeps the delivered value
 * and calls refreshSessions with null and itself; count, iterator, items and index stay on this
 * object between calls.
 */
package app.charts;

import java.util.Collection;
import java.util.Iterator;

public final class ChartIterationContinuation extends lr.c_2 {
    public final SoundRecordingRepository owner;
    public int count;
    public int resumeBits;
    public Object result;
    public Iterator iterator;
    public Collection items;
    public int index;

    public ChartIterationContinuation(SoundRecordingRepository repo, lr.c_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 changes: a resumeBits of 3 becomes 0x80000003.
        this.resumeBits |= Integer.MIN_VALUE;
        return this.owner.refreshSessions(null, this);
    }
}
