package app.callbacks2;

/**
 * Set once when the class loads; all three values are fixed afterwards.
 */
public abstract class PanelDimens {
    public static final float expandedHeight;
    public static final float mediumSpacing;
    public static final float smallSpacing;

    static {
        float f = 100;
        expandedHeight = f;
        float f2 = 20;
        smallSpacing = f2;
        mediumSpacing = 24;
    }
}
