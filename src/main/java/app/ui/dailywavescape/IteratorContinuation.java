/*
 * Resume state for SoundsUiState.playPreviews: each resume stores the result, marks label and
 * calls playPreviews again with this object.
 */
package app.ui.dailywavescape;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import app.alarm.sounds.SoundsUiState;

public final class IteratorContinuation extends ContinuationImpl {
    /**
     * count, iterator and index are public slots that this class itself never reads or writes.
     */
    public int count;
    public Iterator iterator;
    public int index;
    public final SoundsUiState owner;
    public Object result;
    public int label;

    public IteratorContinuation(SoundsUiState soundsUiState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = soundsUiState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.playPreviews(this);
    }
}
