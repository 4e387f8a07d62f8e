/*
 * A two-argument function that, when invoked with a Composer and an Integer, draws a VolumeSlider
 * for the captured CustomSound through the captured SoundsComposables. The float and extra are
 * passed on as given, and the stored flags go in with bit 1 set. The incoming Integer is unboxed
 * but plays no part in the call.
 */
package com.dorbenor.app.ui.sounds;

import com.dorbenor.app.model.sound.CustomSound;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SoundItemComposable implements Function2 {
    public final int extra;
    public final int flags;
    public final CustomSound sound;
    public final float soundId;
    public final SoundsComposables sounds;

    public SoundItemComposable(SoundsComposables soundsSlot, CustomSound customSound, float f, int i, int i2) {
        this.sounds = soundsSlot;
        this.sound = customSound;
        this.soundId = f;
        this.flags = i;
        this.extra = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        SoundsComposables soundsSlot = this.sounds;
        CustomSound customSound = this.sound;
        float f = this.soundId;
        soundsSlot.VolumeSlider(customSound, f, composer, i1.b_2.D(this.flags | 1), this.extra);
        return Unit.INSTANCE;
    }
}
