/*
 * Float spacing constants for the recording screens; spacingDefault copies spacingMedium, so it
 * has to be assigned after it.
 */
package app.recording2;

public abstract class DimensionDefaults {
    public static final float spacingLarge;
    public static final float spacingDefault;
    public static final float spacingSmall;
    public static final float spacingMedium;

    static {
        spacingSmall = 16;
        spacingMedium = 24;
        spacingLarge = 72;
        spacingDefault = spacingMedium;
    }
}
