/*
 * Immutable value holding time, volumeWide and volumeNarrow, with equals, hashCode and toString
 * over all three.
 */
package app.recording;

import kotlin.collections.unsigned.a_2;

public final class VolumePoint {
    public final float time;
    public final float volumeWide;
    public final float volumeNarrow;

    public VolumePoint(float time, float volumeWide, float volumeNarrow) {
        this.time = time;
        this.volumeWide = volumeWide;
        this.volumeNarrow = volumeNarrow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VolumePoint)) {
            return false;
        }
        VolumePoint volumePoint = (VolumePoint) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, so zeros
        // compare more strictly than with ==.
        if (Float.compare(this.time, volumePoint.time) != 0) {
            return false;
        }
        if (Float.compare(this.volumeWide, volumePoint.volumeWide) != 0) {
            return false;
        }
        return Float.compare(this.volumeNarrow, volumePoint.volumeNarrow) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines time, volumeWide and volumeNarrow in that order with 31 as the multiplier,
        // consistent with the fields equals compares.
        int hash = a_2.b(Float.hashCode(this.time) * 31, this.volumeWide, 31);
        return Float.hashCode(this.volumeNarrow) + hash;
    }

    @Override
    public final String toString() {
        return "VolumePoint(time=" + this.time + ", volumeWide=" + this.volumeWide + ", volumeNarrow=" + this.volumeNarrow + ")";
    }
}
