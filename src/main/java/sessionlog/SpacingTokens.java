/*
 * Holds four fixed spacing sizes, set once at class load: tiny 2, medium 16, large 32 and
 * extra-large 48.
 */
package sessionlog;

/**
 * Spacing constants.
 */
public final class SpacingTokens {
    public static final SpacingTokens INSTANCE = new SpacingTokens();
    public static final float spaceTiny;
    public static final float spaceLarge;
    public static final float spaceMedium;
    public static final float spaceXLarge;

    static {
        spaceTiny = (float)2;
        spaceLarge = (float)32;
        spaceMedium = (float)16;
        spaceXLarge = (float)48;
    }
}
