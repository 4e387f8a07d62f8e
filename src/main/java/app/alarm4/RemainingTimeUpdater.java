package app.alarm4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.time.DurationUnit;

import ls.p1_2;

public final class RemainingTimeUpdater implements Function1 {
    public final long deadline;
    public final SleepAidAudioController controller;

    public RemainingTimeUpdater(long deadline, SleepAidAudioController sleepAidAudioController) {
        this.deadline = deadline;
        this.controller = sleepAidAudioController;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is the current time in milliseconds.
        long now = ((Number) obj).longValue();
        bs.a_2 durationCompanion = bs.b_2.b;
        // A deadline of 60000 and now of 45000 pass 15000 milliseconds on. After the deadline that
        // difference is negative.
        long remaining = bs.d_2.h(this.deadline - now, DurationUnit.MILLISECONDS);
        p1_2 stateFlow = this.controller.stateFlow;
        stateFlow.m(null, LorsaZoPlayerState.copyState((LorsaZoPlayerState) stateFlow.getValue(), null, false, remaining, 3));
        return Unit.INSTANCE;
    }
}
