/*
 * Fixed layout sizes for the mic permission sheet, assigned once in the static initializer and
 * never changed afterwards.
 */
package micpermission;

import androidx.compose.foundation.layout.PaddingValues;

public abstract class MicPermissionDimens {
    public static final float peekHeight;
    public static final float sheetHeight;
    public static final PaddingValues contentPadding;

    static {
        peekHeight = 64;
        sheetHeight = 232;
        contentPadding = androidx.compose.foundation.layout.a_2.c(0.0F, 80, 0.0F, 32, 5);
    }
}
