/*
 * Continuation for SleepSummaryUseCase.toSessionUiModel, holding a SleepSession,
 * TimeTextFormatter, SleepSessionsStats, SleepPhasesChartData and SessionTrackData across
 * suspensions. invokeSuspend saves the resumed value, sets the sign bit of state and re-enters
 * toSessionUiModel with a null argument and itself.
 */
package app.core;

import app.chart.SleepPhasesChartData;
import app.database.SleepSession;
import app.logview.SleepSessionsStats;
import app.time.format.TimeTextFormatter;
import app.track.SessionTrackData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SoundsContinuation extends ContinuationImpl {
    public SleepSession sound;
    public TimeTextFormatter settings;
    public SleepSessionsStats config;
    public SleepPhasesChartData track;
    public SessionTrackData options;
    public int label;
    public Object result;
    /**
     * Takes the Integer.MIN_VALUE resume flag; label is a separate int that invokeSuspend leaves
     * untouched.
     */
    public int state;
    public final SleepSummaryUseCase owner;

    public SoundsContinuation(SleepSummaryUseCase sleepSummaryUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sleepSummaryUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.toSessionUiModel(null, this);
    }
}
