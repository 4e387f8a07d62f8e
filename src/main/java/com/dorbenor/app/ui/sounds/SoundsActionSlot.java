/*
 * Runs one of two parameterless SoundsComposables calls when invoked with a Composer. Label 0
 * draws Divider and any other label draws SectionTitle, and both receive the fixed value 1 through
 * i1.b_2.D.
 */
package com.dorbenor.app.ui.sounds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SoundsActionSlot implements Function2 {
    public final int label;
    public final SoundsComposables sounds;

    public SoundsActionSlot(SoundsComposables soundsSlot, int i, int i2) {
        // The middle int argument is dropped; only the last one is kept, as label.
        this.label = i2;
        this.sounds = soundsSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The caller's Integer is unboxed but plays no part in the result.
        int intValue = ((Integer) obj2).intValue();
        int i = this.label;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (i) {
            case 0:
                int D = i1.b_2.D(1);
                SoundsComposables soundsSlot = this.sounds;
                soundsSlot.Divider(composer, D);
                return Unit.INSTANCE;
            default:
                int D2 = i1.b_2.D(1);
                SoundsComposables soundsSlot2 = this.sounds;
                soundsSlot2.SectionTitle(composer, D2);
                return Unit.INSTANCE;
        }
    }
}
