/*
 * Resume state for SleepChartDataSource.groupSessionsByWeek. invokeSuspend saves the resumed
 * value, sets label's sign bit and re-enters with only itself. list is never assigned in this
 * class.
 */
package app.core;

import java.util.List;
import lr.c_2;

public final class GroupSessionsByWeekContinuation extends c_2 {
    public Object result;
    public int label;
    public List list;
    public final SleepChartDataSource owner;

    public GroupSessionsByWeekContinuation(SleepChartDataSource dataSource, c_2 continuation) {
        super(continuation);
        this.owner = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.groupSessionsByWeek(this);
    }
}
