/*
 * Value pairing a double time with a float value. Equality uses Double.compare and Float.compare,
 * so unlike == it treats NaN as equal to NaN and 0.0 as different from -0.0.
 */
package app.signal;

public final class MovingAverageSegment {
    public final double time;
    public final float value;

    public MovingAverageSegment(double time, float value) {
        this.time = time;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MovingAverageSegment)) {
            return false;
        }
        MovingAverageSegment other = (MovingAverageSegment) o;
        return Double.compare(this.time, other.time) == 0 && Float.compare(this.value, other.value) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 times the time hash plus the value hash, in step with equals
        // because both use the same bit-level comparison.
        return Float.hashCode(this.value) + (Double.hashCode(this.time) * 31);
    }

    @Override
    public final String toString() {
        return "MovingAverageSegment(time=" + this.time + ", value=" + this.value + ")";
    }
}
