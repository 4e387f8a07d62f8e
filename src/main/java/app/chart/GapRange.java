/*
 * Immutable pair of float bounds with value equality.
 */
package app.chart;

public final class GapRange {
    public final float end;
    public final float start;

    public GapRange(float f, float f2) {
        this.start = f;
        this.end = f2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GapRange)) {
            return false;
        }
        GapRange gapRange = (GapRange) obj;
        // The bounds are compared with Float.compare rather than ==, so two NaN bounds count as
        // equal while 0.0 and -0.0 do not. This matches the Float.hashCode values used in
        // hashCode.
        if (Float.compare(this.start, gapRange.start) != 0) {
            return false;
        }
        return Float.compare(this.end, gapRange.end) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.end) + (Float.hashCode(this.start) * 31);
    }

    public final String toString() {
        return "Gap(start=" + this.start + ", end=" + this.end + ")";
    }
}
