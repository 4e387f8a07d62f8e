/*
 * Resume state for MonthChartDataProvider.buildChartData. invokeSuspend keeps the resumed value,
 * sets label's sign bit, and re-enters buildChartData with two null arguments and itself.
 */
package app.core;

import app.calendar3.MonthData;
import com.dorbenor.app.ui.charts.model.ChartDataType;
import java.util.ArrayList;
import lr.c_2;

public final class BuildChartDataContinuation extends c_2 {
    public Object result;
    public int label;
    /**
     * dataType, points and series are public and are never written in this class, so whatever they
     * hold between resumptions is set elsewhere.
     */
    public ChartDataType dataType;
    public ArrayList points;
    public MonthData series;
    public final MonthChartDataProvider owner;

    public BuildChartDataContinuation(MonthChartDataProvider provider, c_2 continuation) {
        super(continuation);
        this.owner = provider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildChartData(null, null, this);
    }
}
