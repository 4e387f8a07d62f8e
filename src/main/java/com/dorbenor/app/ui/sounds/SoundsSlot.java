/*
 * A slot whose label picks both the call and how the two stored Objects are cast. Label 0 treats
 * them as a SoundsComposables and a Function0 and shows UpgradeBanner. Any other label treats them
 * as a SoundSelectionState and a SoundsDestination and renders SoundsScreens.SoundsContent.
 */
package com.dorbenor.app.ui.sounds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SoundsSlot implements Function2 {
    public final int label;
    public final Object value;
    public final Object value2;

    /**
     * The second int is ignored. If the label does not match the stored types, invoke throws
     * ClassCastException.
     */
    public SoundsSlot(Object obj, int i, int i2, Object obj2) {
        this.label = i2;
        this.value = obj;
        this.value2 = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                SoundsComposables soundsSlot = (SoundsComposables) this.value;
                Function0 function0 = (Function0) this.value2;
                int intValue = ((Integer) obj2).intValue();
                soundsSlot.UpgradeBanner(function0, (androidx.compose.runtime.Composer) obj, i1.b_2.D(1));
                return Unit.INSTANCE;
            default:
                SoundSelectionState soundSelectionState = (SoundSelectionState) this.value;
                SoundsDestination soundsDestination = (SoundsDestination) this.value2;
                int intValue2 = ((Integer) obj2).intValue();
                SoundsScreens.SoundsContent(soundSelectionState, soundsDestination, (androidx.compose.runtime.Composer) obj, i1.b_2.D(1));
                return Unit.INSTANCE;
        }
    }
}
