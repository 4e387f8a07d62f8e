/*
 * Immutable record of a breath's period, strength and frame count, with equals, hashCode and
 * toString based on those three values.
 */
package app.breath;

import hashing.IntHashing;

public final class Breath {
    public final int frames;
    public final double period;
    public final float strength;

    public Breath(final double period, final float strength, final int frames) {
        this.period = period;
        this.frames = frames;
        this.strength = strength;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Breath) {
            final Breath breath = (Breath) obj;
            // Float.compare and Double.compare treat NaN as equal to itself and tell 0.0 from
            // -0.0, which matches the hash codes used for each field.
            if (Double.compare(this.period, breath.period) == 0 && this.frames == breath.frames && Float.compare(this.strength, breath.strength) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field feeds in its own boxed-type hash, so objects that equals treats as the same
        // get equal hashes.
        return Float.hashCode(this.strength) + IntHashing.combine(this.frames, Double.hashCode(this.period) * 31, 31);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Breath(period=");
        sb.append(this.period);
        sb.append(", frames=");
        sb.append(this.frames);
        sb.append(", strength=");
        sb.append(this.strength);
        sb.append(")");
        return sb.toString();
    }
}
