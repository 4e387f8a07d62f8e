/*
 * Suspended state of SpanLookup.levelsFor, with fields for a ChartDataType, a PersonalGoalConfig,
 * a PersonalGoalConfigTier, a result list and SleepSession slices that the method can fill and
 * read back across suspensions. invokeSuspend records the resumed value, sets label's sign bit and
 * calls levelsFor again with null arguments and this object.
 */
package app.core;

import app.database.SleepSession;
import app.logview.PersonalGoalConfig;
import app.logview.PersonalGoalConfigTier;
import app.ui.SpanLookup;

import com.dorbenor.app.ui.charts.model.ChartDataType;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChartDataLoadContinuation extends ContinuationImpl {
    public ChartDataType dataType;
    public PersonalGoalConfig rangeStart;
    public PersonalGoalConfigTier rangeEnd;
    public ArrayList results;
    public Object result;
    public int label;
    public final SpanLookup owner;
    public SleepSession[] slices;

    public ChartDataLoadContinuation(SpanLookup spanLookup, ContinuationImpl continuation) {
        super(continuation);
        this.owner = spanLookup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.levelsFor(null, null, this);
    }
}
