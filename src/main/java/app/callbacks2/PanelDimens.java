package app.callbacks2;

/**
 * Set once when the class loads; all three values are fixed afterwards.
 */
public abstract class PanelDimens {
    public static final float expandedHeight;
    public static final float mediumSpacing;
    public static final float smallSpacing;
    /** The chart picker's title icon, selection dot and chart row heights (dp). */
    public static final float iconSize = 24;
    public static final float indicatorSize = 20;
    public static final float chartHeight = 64;

    static {
        float f = 100;
        expandedHeight = f;
        float f2 = 20;
        smallSpacing = f2;
        mediumSpacing = 24;
    }
}
