/*
 * Holds one shared spacing constant with the value 20.
 */
package app.section;

public final class Dimens {
    public static final float spacing = 20;
}
