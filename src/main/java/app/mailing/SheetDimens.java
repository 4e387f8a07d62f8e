/*
 * Static sheet width, padding and corner radius values. The class is abstract and holds only these
 * constants.
 */
package app.mailing;

public abstract class SheetDimens {

    public static final float sheetWidth = 270;

    public static final float sheetPadding = 54;

    public static final float sheetRadius = 24;

}
