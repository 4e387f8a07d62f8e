/*
 * Resumable frame for RecordLoader.loadRecords. It saves a collection and a loader next to label,
 * and each resumption calls loadRecords again with this frame.
 */
package app.flow;

import java.util.AbstractCollection;

import lr.c_2;

public final class AbstractCollectionContinuation extends c_2 {
    public AbstractCollection collection;
    /**
     * Kept apart from recordLoader below, which is the fixed receiver that invokeSuspend calls.
     */
    public RecordLoader loader;
    public Object result;
    public int label;
    public final RecordLoader recordLoader;
    public AbstractCollectionContinuation(RecordLoader recordLoader, c_2 completion) {
        super(completion);
        this.recordLoader = recordLoader;
    }

    @Override public
    final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.recordLoader.loadRecords(null, this);
    }
}
