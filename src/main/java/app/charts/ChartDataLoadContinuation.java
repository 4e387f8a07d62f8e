/*
 * Continuation for ChartCachingRepository.getMonthData. When resumed it stores the delivered
 * value, sets the top bit of resumeBits and calls getMonthData again with three nulls and itself.
 */
package app.charts;

import com.dorbenor.app.ui.charts.model.ChartDataType;

import java.util.List;

import app.calendar3.MonthData;
import app.logview.RenleFenTrendViewData;

public final class ChartDataLoadContinuation extends lr.c_2 {
    public final ChartCachingRepository owner;
    public int resumeBits;
    public Object result;
    /**
     * This class never writes series, chartSource, chartState or chartType. They are public and
     * are carried in this object between calls.
     */
    public List series;
    public MonthData chartSource;
    public RenleFenTrendViewData chartState;
    public ChartDataType chartType;

    public ChartDataLoadContinuation(ChartCachingRepository repo, lr.c_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE turns a resumeBits of 2 into 0x80000002; the lower bits
        // survive.
        this.resumeBits |= Integer.MIN_VALUE;
        return this.owner.getMonthData(null, null, null, this);
    }
}
