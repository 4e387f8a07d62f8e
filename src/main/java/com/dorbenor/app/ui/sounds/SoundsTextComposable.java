/*
 * A three-argument composable that draws a resource icon at SoundsComposables.iconSize. It takes
 * the icon's int resource from its first argument and its colour from colorState.
 */
package com.dorbenor.app.ui.sounds;

import androidx.compose.runtime.State;

import app.ui.compose.ComposeHelpers;

import kotlin.Unit;

public final class SoundsTextComposable implements kotlin.jvm.functions.Function3 {
    public final State colorState;

    public SoundsTextComposable(State colorState) {
        this.colorState = colorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Integer) obj).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue2 = ((Integer) obj3).intValue();
        // If the caller left the low change bits unset, they are filled from composer.changed: 4
        // when the icon value changed and 2 when it did not.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(intValue) ? 4 : 2;
        }

        // The body runs unless the masked bits equal 18; otherwise the group is skipped.
        if (composer.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
            long color = b2.X_2Kt.unbox(this.colorState.getValue());

            // The flags keep only the icon's change bits, the low four, and add 48.
            ComposeHelpers.ResourceIcon(
                    intValue,
                    androidx.compose.foundation.layout.d_2.o(androidx.compose.ui.Modifier.Companion, SoundsComposables.iconSize),
                    color,
                    null,
                    composer,
                    (intValue2 & 14) | 48,
                    24);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
