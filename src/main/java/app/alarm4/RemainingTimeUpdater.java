/*
 * Callback that turns a current time into the time left until a fixed deadline and writes it into
 * the controller's player state.
 */
package app.alarm4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class RemainingTimeUpdater implements Function1<Long, Unit> {
    public final long deadline;
    public final SleepAidAudioController controller;

    public RemainingTimeUpdater(long deadline, SleepAidAudioController sleepAidAudioController) {
        this.deadline = deadline;
        this.controller = sleepAidAudioController;
    }

    @Override
    public final Unit invoke(Long obj) {
        // Example: deadline 60000 and now 45000 give 15000 ms, a 15-second Duration; a time past
        // the deadline gives a negative Duration.
        long now = ((Number) obj).longValue();
        Duration.Companion durationCompanion = Duration.Companion;
        long remaining = DurationKt.toDuration(this.deadline - now, DurationUnit.MILLISECONDS);
        MutableStateFlow stateFlow = this.controller._state;
        // Replaces the state with a copy of the current value carrying the new remaining time;
        // copyState also receives null, false and 3.
        stateFlow.setValue(LorsaZoPlayerState.copyState((LorsaZoPlayerState) stateFlow.getValue(), null, false, remaining, 3));
        return Unit.INSTANCE;
    }
}
