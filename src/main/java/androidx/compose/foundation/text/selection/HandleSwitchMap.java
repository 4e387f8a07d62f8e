/*
 * Builds a static int table, sized to the number of Handle constants, that holds 1, 2 and 3 at
 * positions 0, 1 and 2.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.text.Handle;

public abstract class HandleSwitchMap {
    public static final int[] $SwitchMap$androidx$compose$foundation$text$Handle;

    static {
        // Slots left unfilled stay 0, and each NoSuchFieldError catch skips one entry instead of
        // failing class initialization.
        int[] ordinals = new int[Handle.values().length];
        try {
            Handle handle = Handle.Cursor;
            ordinals[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Handle handle = Handle.Cursor;
            ordinals[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Handle handle = Handle.Cursor;
            ordinals[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$androidx$compose$foundation$text$Handle = ordinals;
    }
}
