/*
 * Continuation for ChartCachingRepository.getYearData. Resuming records the incoming value, marks
 * resumeBits with bit 31 and calls getYearData again with two nulls and itself.
 */
package app.charts;

import app.logview.RenleFenTrendViewData;
import app.yearsummary.YearData;

public final class ChartRangeContinuation extends lr.c_2 {
    public final ChartCachingRepository owner;
    public int resumeBits;
    public Object result;
    /**
     * This class never assigns rangeSpec or chartState; they stay public on this object.
     */
    public YearData rangeSpec;
    public RenleFenTrendViewData chartState;

    public ChartRangeContinuation(ChartCachingRepository repo, lr.c_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeBits |= Integer.MIN_VALUE;
        return this.owner.getYearData(null, null, this);
    }
}
