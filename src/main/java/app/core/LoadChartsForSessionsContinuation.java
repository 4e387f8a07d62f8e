/*
 * Resume state for LogDayDataUseCase.loadChartsForSessions. invokeSuspend saves the resumed value,
 * sets label's sign bit keeping its low bits, and re-enters with null and itself. map is not
 * assigned here.
 */
package app.core;

import java.util.LinkedHashMap;

import lr.c_2;

public final class LoadChartsForSessionsContinuation extends c_2 {
    public Object result;
    public int label;
    public LinkedHashMap map;
    public final LogDayDataUseCase owner;

    public LoadChartsForSessionsContinuation(LogDayDataUseCase useCase, c_2 continuation) {
        super(continuation);
        this.owner = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadChartsForSessions(null, this);
    }
}
