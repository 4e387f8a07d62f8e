/*
 * Resume state for LogDayDataUseCase.loadSessionChart. invokeSuspend saves the resumed value, sets
 * label's sign bit, and re-enters with null and itself. profile holds a SleepSession this class
 * never assigns.
 */
package app.core;

import app.database.SleepSession;
import lr.c_2;

public final class LoadSessionChartContinuation extends c_2 {
    public Object result;
    public int label;
    public SleepSession profile;
    public final LogDayDataUseCase owner;

    public LoadSessionChartContinuation(LogDayDataUseCase useCase, c_2 continuation) {
        super(continuation);
        this.owner = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSessionChart(null, this);
    }
}
