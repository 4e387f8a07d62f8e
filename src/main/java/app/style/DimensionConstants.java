package app.style;

/**
 * Holds one shared float constant and is never instantiated.
 */
public abstract class DimensionConstants {
    public static final float defaultSize = 68;
}
