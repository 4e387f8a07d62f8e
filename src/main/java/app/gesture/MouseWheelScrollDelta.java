/*
 * Immutable record of one wheel scroll, holding a packed delta value, its time and whether to
 * apply it immediately. merge combines two records, and equals, hashCode and toString go through
 * Constraints helpers for the packed value.
 */
package app.gesture;

import app.geometry.Constraints;

public final class MouseWheelScrollDelta {
    public final long value;
    public final long timeMillis;
    public final boolean shouldApplyImmediately;

    public MouseWheelScrollDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    /**
     * Adds the packed deltas and keeps the later time, but takes shouldApplyImmediately only from
     * this record and drops other's, so the receiver matters.
     */
    public final MouseWheelScrollDelta merge(MouseWheelScrollDelta other) {
        return new MouseWheelScrollDelta(Constraints.plus(this.value, other.value), Math.max(this.timeMillis, other.timeMillis), this.shouldApplyImmediately);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MouseWheelScrollDelta)) {
            return false;
        }
        MouseWheelScrollDelta mouseWheelScrollDelta = (MouseWheelScrollDelta) other;
        // The packed value is compared through Constraints.isEqual rather than ==, so equality
        // follows that helper's rules.
        return Constraints.isEqual(this.value, mouseWheelScrollDelta.value) && this.timeMillis == mouseWheelScrollDelta.timeMillis && this.shouldApplyImmediately == mouseWheelScrollDelta.shouldApplyImmediately;
    }

    @Override
    public final int hashCode() {
        // Combines value, timeMillis and the flag with the usual multiplier of 31.
        int combine = kotlin.collections.unsigned.a_2.c(Long.hashCode(this.value) * 31, 31, this.timeMillis);
        return Boolean.hashCode(this.shouldApplyImmediately) + combine;
    }

    @Override
    public final String toString() {
        return "MouseWheelScrollDelta(value=" + Constraints.describe(this.value) + ", timeMillis=" + this.timeMillis + ", shouldApplyImmediately=" + this.shouldApplyImmediately + ')';
    }
}
