/*
 * Value holding a rem and a deep float. Equality compares both with Float.compare, so NaN matches
 * NaN and 0.0 differs from -0.0.
 */
package app.signal;

public final class Threshold {
    public final float rem;
    public final float deep;

    public Threshold(float rem, float deep) {
        this.rem = rem;
        this.deep = deep;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Threshold)) return false;
        Threshold other = (Threshold) o;
        return Float.compare(this.rem, other.rem) == 0 && Float.compare(this.deep, other.deep) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 times the rem hash plus the deep hash, in step with equals.
        return Float.hashCode(this.deep) + (Float.hashCode(this.rem) * 31);
    }

    @Override
    public final String toString() {
        return "Threshold(rem=" + this.rem + ", deep=" + this.deep + ")";
    }
}
