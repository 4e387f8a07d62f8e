/*
 * Resume state for MonthChartDataProvider.groupSessionsByMonth. invokeSuspend saves the resumed
 * value, sets label's sign bit keeping its low bits, and re-enters with only itself.
 */
package app.core;

import lr.c_2;

public final class GroupSessionsByMonthContinuation extends c_2 {
    public Object result;
    public int label;
    public final MonthChartDataProvider owner;

    public GroupSessionsByMonthContinuation(MonthChartDataProvider provider, c_2 continuation) {
        super(continuation);
        this.owner = provider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.groupSessionsByMonth(this);
    }
}
