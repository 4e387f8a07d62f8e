/*
 * Continuation for ChartCachingRepository.getWeekData. Resuming records the value, marks
 * resumeBits with bit 31 and calls getWeekData with two nulls and itself.
 */
package app.charts;

import sleep.week.SleepWeek;

import app.logview.RenleFenTrendViewData;

public final class ChartSeriesContinuation extends lr.c_2 {
    public final ChartCachingRepository owner;
    public int resumeBits;
    public Object result;
    /**
     * This class never assigns seriesKey, seriesState or chartState; they are carried on this
     * object between calls.
     */
    public SleepWeek seriesKey;
    public DeferredChartInvoker seriesState;
    public RenleFenTrendViewData chartState;

    public ChartSeriesContinuation(ChartCachingRepository repo, lr.c_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeBits |= Integer.MIN_VALUE;
        return this.owner.getWeekData(null, null, this);
    }
}
