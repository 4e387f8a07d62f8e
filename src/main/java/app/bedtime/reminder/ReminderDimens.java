/*
 * Holds two float constants set once at class load: 280 and -128.
 */
package app.bedtime.reminder;

public final class ReminderDimens {
    public static final float fabBottomMarginDp;
    public static final float placeholderHeightDp;

    static {
        placeholderHeightDp = 280;
        fabBottomMarginDp = -128;
    }
}
