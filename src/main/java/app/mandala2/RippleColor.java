/*
 * Immutable ripple description made of three ints and an alpha. equals, hashCode and toString all
 * work over origin, start, end and alpha, in that order.
 */
package app.mandala2;

import hashing.IntHashing;
import kotlin.collections.unsigned.a_2;

public final class RippleColor {
    public final int origin;
    public final int start;
    public final int end;
    public final float alpha;

    /**
     * The constructor takes alpha first, unlike the field order used elsewhere, so
     * RippleColor(0.5f, 1, 2, 3) has origin 1, start 2 and end 3.
     */
    public RippleColor(final float alpha, final int origin, final int start, final int end) {
        this.origin = origin;
        this.start = start;
        this.end = end;
        this.alpha = alpha;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof RippleColor)) return false;
        final RippleColor object1 = (RippleColor)other;
        if (this.origin != object1.origin) return false;
        if (this.start != object1.start) return false;
        if (this.end != object1.end) return false;
        // Float.compare makes a NaN alpha equal to NaN and keeps 0f and -0f apart, which agrees
        // with Float.hashCode.
        return Float.compare(this.alpha, object1.alpha) == 0;
    }

    @Override
    public int hashCode() {
        final int n = Integer.hashCode(this.origin);
        final int i = IntHashing.combine(this.start, n * 31, 31);
        return Float.hashCode(this.alpha) + IntHashing.combine(this.end, i, 31);
    }

    @Override
    public String toString() {
        return a_2.o("RippleColor(origin=", this.origin, ", start=", this.start, ", end=")
                .append(this.end)
                .append(", alpha=")
                .append(this.alpha)
                .append(")")
                .toString();
    }
}
