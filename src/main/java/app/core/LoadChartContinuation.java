/*
 * Resume state for SleepChartDataSource.loadChart. invokeSuspend saves the resumed value, sets
 * label's sign bit and re-enters with two nulls and itself. list, items and source are never
 * assigned in this class.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import lr.c_2;
import sleep.week.SleepWeek;

public final class LoadChartContinuation extends c_2 {
    public ArrayList list;
    public Object result;
    public int label;
    public List items;
    public SleepWeek source;
    public final SleepChartDataSource owner;

    public LoadChartContinuation(SleepChartDataSource dataSource, c_2 continuation) {
        super(continuation);
        this.owner = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadChart(null, null, this);
    }
}
