/*
 * Holds one float constant, 21, set once at class load.
 */
package app.permission.ui;

public abstract class ChartConstants {
    public static final float chartPaddingDp;

    static {
        chartPaddingDp = 21;
    }
}
