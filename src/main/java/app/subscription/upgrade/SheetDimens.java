/*
 * Sheet size constants; SheetHalfWidth follows SheetWidth, so 200 gives 100.
 */
package app.subscription.upgrade;

public abstract class SheetDimens {

    public static final float SheetWidth = 200;

    /** Half of {@link #SheetWidth}. */
    public static final float SheetHalfWidth = SheetWidth / 2;

}
