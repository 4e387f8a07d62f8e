/*
 * Holds shimmer geometry. The constructor folds a rotation into an angle. Once a non-empty
 * defaultColor is set, updateShader picks customColor or defaultColor as the active bounds,
 * derives shaderKey from them and, when their size changes, recomputes a travel distance in
 * position. Equality and hashing use only offset and the folded angle.
 */
package ui.shimmer;

import geometry.Constraints;
import geometry.PointFLong;
import geometry.RectData;

public final class ShimmerShaderState {
    public RectData activeColor;
    public final float angleRadians;
    public RectData customColor;
    public RectData defaultColor;
    public long lastSize;
    public final float offset;
    public float position;
    public long shaderKey;

    public ShimmerShaderState(float f, float mod360) {
        this.offset = f;
        // Negative rotations throw; the check is written as not-less-than, so NaN passes. For 135
        // the fold gives 45 degrees, which is π/4; for 270 it gives 90, which is π/2.
        if (!(mod360 < 0)) {
            int mod = 180;
            int base = 90;
            // Folds the rotation into a 0..90 degree angle, expressed in radians
            this.angleRadians = (-((float) Math.abs((mod360 % ((float) mod)) - ((float) base))) + ((float) base)) / ((float) mod) * ((float) Math.PI);
            this.lastSize = 0;
            this.shaderKey = 9205357640488583168L;
            RectData rectData = RectData.EMPTY;
            this.defaultColor = rectData;
            this.activeColor = rectData;
            return;
        }
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("The shimmer's rotation must be a positive number");
        throw illegalArgumentException;
    }

    public final void updateShader() {
        if (!this.defaultColor.isEmpty()) {
            RectData rectData = this.customColor;
            if (rectData == null) {
                rectData = this.defaultColor;
            }
            this.activeColor = rectData;
            // XOR with 0x8000000080000000 flips the top bit of each 32-bit half of the top-left
            // before it is combined with the center.
            this.shaderKey = Constraints.plus(this.defaultColor.getTopLeft() ^ 0x8000000080000000L, this.activeColor.getCenter());
            long size = this.activeColor.getSize();
            if (!PointFLong.areEqual(this.lastSize, size)) {
                this.lastSize = size;
                float halfWidth = Float.intBitsToFloat((int) (size >> 32)) / ((float) 2);
                float halfHeight = Float.intBitsToFloat((int) (size & 4294967295L)) / ((float) 2);
                float distance = (float) Math.sqrt((double) ((float) Math.pow((double) halfWidth, (double) 2) + ((float) Math.pow((double) halfHeight, (double) 2))));
                // Projects the half-diagonal onto the angle and doubles it. For a 200 by 100 size,
                // angle 0 gives 200 and angle π/2 gives 100, each plus offset.
                this.position = ((float) Math.cos((double) (((float) Math.acos((double) (halfWidth / distance))) - this.angleRadians))) * ((float) 2) * distance + this.offset;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ShimmerShaderState.class == obj.getClass()) {
            ShimmerShaderState shimmerShaderState = (ShimmerShaderState) obj;
            // States built from rotations 45 and 135 fold to the same angle and are equal, because
            // mutable fields are ignored.
            if (this.offset == shimmerShaderState.offset && this.angleRadians == shimmerShaderState.angleRadians) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(this.offset) * 31) + Float.hashCode(this.angleRadians);
    }
}
