/*
 * Immutable result of a breath analysis (strength, period, sd and band), compared and hashed field
 * by field.
 */
package app.breath;

import com.google.protobuf.e1;
import app.hashing.HashUtils;

public final class BreathValues {
    /**
     * Every field is -100, so equals treats any BreathValues built from four -100 values as the
     * same as this sentinel.
     */
    public static final BreathValues UNSET = new BreathValues(-100.0f, -100.0d, -100.0d, -100);
    /** The analysis names the same sentinel INVALID: no breath found. */
    public static final BreathValues INVALID = UNSET;

    public final int band;
    public final float strength;
    public final double period;
    public final double sd;

    public BreathValues(final float strength, final double period, final double sd, final int band) {
        this.strength = strength;
        this.period = period;
        this.sd = sd;
        this.band = band;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BreathValues)) {
            return false;
        }
        final BreathValues breathValues = (BreathValues) obj;
        // All four fields must match. The compare-based checks make NaN equal to NaN and tell 0.0
        // apart from -0.0.
        return Float.compare(this.strength, breathValues.strength) == 0 && Double.compare(this.period, breathValues.period) == 0 && Double.compare(this.sd, breathValues.sd) == 0 && this.band == breathValues.band;
    }

    @Override
    public final int hashCode() {
        // Fields go in as strength, then period, then sd, and band is added last; all four take
        // part, as equals requires.
        return Integer.hashCode(this.band) + HashUtils.combineHash(this.sd, HashUtils.combineHash(this.period, Float.hashCode(this.strength) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("BreathValues(strength=");
        sb.append(this.strength);
        sb.append(", period=");
        sb.append(this.period);
        e1.C(sb, ", sd=", this.sd, ", band=");
        return e1.m(sb, this.band, ")");
    }
}
