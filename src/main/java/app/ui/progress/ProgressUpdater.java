/*
 * Collects numbers from a flow and writes into progressState the remaining share of length,
 * clamped to the range 0 to 1.
 */
package app.ui.progress;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ranges.RangesKt;

import kotlin.coroutines.Continuation;

public final class ProgressUpdater implements FlowCollector {
    public final float length;
    public final MutableFloatState progressState;

    public ProgressUpdater(float length, MutableFloatState progressState) {
        this.length = length;
        this.progressState = progressState;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        // The value is truncated to an int before use; with length 100, 30 gives 0.7, 150 gives
        // -0.5 clamped to 0, and -10 gives 1.1 clamped to 1.
        float current = ((Number) value).intValue();
        float length = this.length;
        // Remaining fraction of the length, kept within [0, 1].
        float progress = RangesKt.coerceIn((length - current) / length, 0.0F, 1.0F);
        progressState.setFloatValue(progress);
        return Unit.INSTANCE;
    }
}
