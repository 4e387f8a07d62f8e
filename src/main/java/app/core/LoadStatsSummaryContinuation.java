/*
 * Resume state for StatsLoader.loadStatsSummary. invokeSuspend sets label's sign bit and re-enters
 * with only itself. state is a second StatsLoader field, separate from owner and never assigned
 * here.
 */
package app.core;

import lr.c_2;

public final class LoadStatsSummaryContinuation extends c_2 {
    public Object result;
    public int label;
    public StatsLoader state;
    public final StatsLoader owner;

    public LoadStatsSummaryContinuation(StatsLoader loader, c_2 continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadStatsSummary(this);
    }
}
