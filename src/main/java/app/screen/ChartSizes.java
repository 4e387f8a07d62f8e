/*
 * Holds two float size constants, a large 64 and a small 48.
 */
package app.screen;

public final class ChartSizes {

    public static final float largeSize = 64;
    public static final float smallSize = 48;
}
