/*
 * Shared float thresholds and a near-zero test.
 */
package app.gesture;

public abstract class FloatUtils {
    public static final float defaultFlingThreshold = 6;
    public static final float defaultThreshold;

    static {
        defaultThreshold = 1;
    }

    public static final boolean isNearZero(float value) {
        // NaN is treated as zero.
        if (value != value) {
            return true;
        }
        // The bound is strict: 0.4 counts as near zero, while 0.5 and -0.5 do not.
        return Math.abs(value) < 0.5f;
    }
}
