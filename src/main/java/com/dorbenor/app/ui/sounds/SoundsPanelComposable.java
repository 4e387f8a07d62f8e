/*
 * Captures everything needed for one CustomSoundRow call and replays it when invoked with a
 * Composer: four Function0 callbacks, a SoundUiItem, a Modifier and an int. The call keeps the
 * constructor order, with onFirst and onSecond ahead of the model and onThird and onFourth after
 * the modifier.
 */
package com.dorbenor.app.ui.sounds;

import com.dorbenor.app.ui.model.SoundUiItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SoundsPanelComposable implements Function2 {
    public final SoundUiItem model;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onFirst;
    public final Function0 onFourth;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final int soundsSelectionId;
    public final SoundsComposables soundscape;

    /**
     * The first int is not stored; only the second reaches CustomSoundRow as
     * soundsSelectionId.
     */
    public SoundsPanelComposable(SoundsComposables soundsSlot, Function0 function0, Function0 function02, SoundUiItem soundUiItem, androidx.compose.ui.Modifier modifier, Function0 function03, Function0 function04, int i, int i2) {
        this.soundscape = soundsSlot;
        this.onFirst = function0;
        this.onSecond = function02;
        this.model = soundUiItem;
        this.modifier = modifier;
        this.onThird = function03;
        this.onFourth = function04;
        this.soundsSelectionId = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The caller's Integer is unboxed but ignored. The call always passes the fixed value 1
        // through i1.b_2.D just ahead of soundsSelectionId.
        int intValue = ((Integer) obj2).intValue();
        SoundsComposables soundsSlot = this.soundscape;
        soundsSlot.CustomSoundRow(
                this.onFirst, this.onSecond, this.model, this.modifier, this.onThird, this.onFourth, composer, i1.b_2.D(1), this.soundsSelectionId);
        return Unit.INSTANCE;
    }
}
