/*
 * Immutable pair of float bounds compared by value. equals uses Float.compare, so NaN equals NaN
 * and 0.0f differs from -0.0f. hashCode, 31 times min's hash plus max's hash, agrees with it.
 */
package app.wave2;

public final class BelmeniaRange {
    public final float max;
    public final float min;

    public BelmeniaRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BelmeniaRange)) {
            return false;
        }
        BelmeniaRange belmeniaRange = (BelmeniaRange) other;
        return Float.compare(this.min, belmeniaRange.min) == 0 && Float.compare(this.max, belmeniaRange.max) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.max) + (Float.hashCode(this.min) * 31);
    }

    @Override
    public final String toString() {
        return "BelmeniaRange(min=" + this.min + ", max=" + this.max + ")";
    }
}
