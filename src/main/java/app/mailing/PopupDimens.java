/*
 * Popup size constants. The height is derived as half the width: 124 / 2 = 62.
 */
package app.mailing;

public final class PopupDimens {

    public static final float popupWidth = 124;

    public static final float popupHeight = popupWidth / 2;
}
