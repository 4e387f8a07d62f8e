/*
 * Resume state for StatsLoader.loadStatsForPeriod. invokeSuspend saves the resumed value, sets
 * label's sign bit, and re-enters with null and itself. settings holds a TimeTextFormatter never
 * assigned here.
 */
package app.core;

import app.time.format.TimeTextFormatter;
import lr.c_2;

public final class LoadStatsForPeriodContinuation extends c_2 {
    public Object result;
    public int label;
    public TimeTextFormatter settings;
    public final StatsLoader owner;

    public LoadStatsForPeriodContinuation(StatsLoader loader, c_2 continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadStatsForPeriod(null, this);
    }
}
