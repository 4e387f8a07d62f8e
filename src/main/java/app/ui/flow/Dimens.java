/*
 * Holds a single width value, 96, set once in the static initializer.
 */
package app.ui.flow;

public abstract class Dimens {
    public static final float width;

    static {
        width = 96;
    }
}
