/*
 * Two float constants: an icon size of 90 and a spacing of 32.
 */
package app.lambda2;

public final class SoundScapeSizes {
    public static final float ICON_SIZE = 90.0f;
    public static final float SPACING = 32.0f;
}
