/*
 * Immutable triple of distance, jitter and strength with value equality, hashing and a readable
 * toString. NONE holds all zeros.
 */
package app.breath;

import kotlin.collections.unsigned.a_2;

public final class SegmentMotion {

    /**
     * Float.compare tells 0f from -0f, so a motion with any -0f field does not equal NONE.
     */
    public static final SegmentMotion NONE = new SegmentMotion(0f, 0f, 0f);

    public final float distance;
    public final float jitter;
    public final float strength;

    public SegmentMotion(float distance, float jitter, float strength) {
        this.distance = distance;
        this.jitter = jitter;
        this.strength = strength;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SegmentMotion)) return false;
        SegmentMotion that = (SegmentMotion) other;
        return Float.compare(this.distance, that.distance) == 0
                && Float.compare(this.jitter, that.jitter) == 0
                && Float.compare(this.strength, that.strength) == 0;
    }

    @Override
    public final int hashCode() {
        int hash = a_2.b(Float.hashCode(this.distance) * 31, this.jitter, 31);
        // The strength hash is added after distance and jitter are mixed, so all three fields
        // affect the result.
        return Float.hashCode(this.strength) + hash;
    }

    @Override
    public final String toString() {
        return "SegmentMotion(distance=" + this.distance
                + ", jitter=" + this.jitter
                + ", strength=" + this.strength + ")";
    }
}
