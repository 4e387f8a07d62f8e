/*
 * Immutable value holding a packed base color, a hue shift and that shift's duration in seconds,
 * with equality over all three fields.
 */
package app.wave2;

public final class ShiftingColor {
    public final int base;
    public final float hueShift;
    public final double hueShiftDurationSecs;

    /**
     * Arguments run duration, hue shift, base, which is the reverse of the field order that
     * toString prints.
     */
    public ShiftingColor(double hueShiftDurationSecs, float hueShift, int base) {
        this.base = base;
        this.hueShift = hueShift;
        this.hueShiftDurationSecs = hueShiftDurationSecs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShiftingColor)) {
            return false;
        }
        ShiftingColor shiftingColor = (ShiftingColor) other;
        if (this.base != shiftingColor.base) {
            return false;
        }
        // Float.compare and Double.compare treat NaN as equal to itself and 0.0 as different from
        // -0.0, unlike ==.
        if (Float.compare(this.hueShift, shiftingColor.hueShift) != 0) {
            return false;
        }
        if (Double.compare(this.hueShiftDurationSecs, shiftingColor.hueShiftDurationSecs) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds the duration's hash to a value built from base's hash times 31 and hueShift, so
        // equal objects hash equally.
        return Double.hashCode(this.hueShiftDurationSecs) + kotlin.collections.unsigned.a_2.b(Integer.hashCode(this.base) * 31, this.hueShift, 31);
    }

    @Override
    public final String toString() {
        return "ShiftingColor(base=" + this.base + ", hueShift=" + this.hueShift + ", hueShiftDurationSecs=" + this.hueShiftDurationSecs + ")";
    }
}
