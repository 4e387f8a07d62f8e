package app.ui.progress;

import app.holder.d1;

import kotlin.Unit;

import ls.k;

import yr.p_2;

import kotlin.coroutines.Continuation;

public final class ProgressUpdater implements k {
    public final float length;
    public final d1 progressState;

    public ProgressUpdater(float length, d1 progressState) {
        this.length = length;
        this.progressState = progressState;
    }

    @Override
    public final Object d(Object value, Continuation completion) {
        // intValue truncates the incoming number before the float conversion, so 2.7 becomes 2.
        float current = ((Number) value).intValue();
        // Example: length 10 and current 4 give 0.6. Any current above 10 ends at 0.
        float length = this.length;
        // Remaining fraction of the length, kept within [0, 1].
        float progress = p_2.c((length - current) / length, 0.0F, 1.0F);
        progressState.i(progress);
        return Unit.INSTANCE;
    }
}
