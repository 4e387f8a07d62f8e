package app.style;

/**
 * Holds one shared float constant and is never instantiated.
 */
public abstract class DimensionConstants {
    public static final float defaultSize = 68;
    /** The size of UiScreens.ActionButton: the shared constant. */
    public static final float buttonSize = defaultSize;
}
