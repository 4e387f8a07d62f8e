/*
 * Holds a single height value, 40, set once in the static initializer.
 */
package app.help.ui;

public abstract class Spacing {
    public static final float height;

    static {
        height = 40;
    }
}
