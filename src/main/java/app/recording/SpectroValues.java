/*
 * Immutable value holding date, volume, maxIndex and maxConf, with equals, hashCode and toString
 * over all four fields.
 */
package app.recording;

import hashing.IntHashing;
import kotlin.collections.unsigned.a_2;

public final class SpectroValues {
    public final long date;
    public final float volume;
    public final int maxIndex;
    public final float maxConf;

    /**
     * Parameter order (volume, maxConf, maxIndex, date) differs from field order, so positional
     * calls must follow this list, not the field list.
     */
    public SpectroValues(float volume, float maxConf, int maxIndex, long date) {
        this.date = date;
        this.volume = volume;
        this.maxIndex = maxIndex;
        this.maxConf = maxConf;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpectroValues)) {
            return false;
        }
        SpectroValues spectroValues = (SpectroValues) obj;
        if (this.date != spectroValues.date) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and separates 0.0f from -0.0f, unlike ==.
        if (Float.compare(this.volume, spectroValues.volume) != 0) {
            return false;
        }
        if (this.maxIndex != spectroValues.maxIndex) {
            return false;
        }
        return Float.compare(this.maxConf, spectroValues.maxConf) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds date, volume, maxIndex and maxConf in that order with multiplier 31, covering the
        // same fields equals checks.
        int hash = a_2.b(Long.hashCode(this.date) * 31, this.volume, 31);
        return Float.hashCode(this.maxConf) + IntHashing.mix(this.maxIndex, hash, 31);
    }

    @Override
    public final String toString() {
        return "SpectroValues(date=" + this.date + ", volume=" + this.volume + ", maxIndex=" + this.maxIndex + ", maxConf=" + this.maxConf + ")";
    }
}
