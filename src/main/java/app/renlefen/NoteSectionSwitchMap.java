/*
 * Lookup table for switching on NoteSection: slot 0 maps SHOWN to case 1, and every other slot
 * stays 0, which falls to the default case.
 */
package app.renlefen;

import com.dorbenor.app.ui.renlefen.NoteSection;

public abstract class NoteSectionSwitchMap {
    public static final int[] $SwitchMap$com$dorbenor$app$ui$renlefen$NoteSection;

    static {
        int[] ordinals = new int[NoteSection.values().length];
        // A NoSuchFieldError, raised if SHOWN is absent at run time, is caught so the table still
        // loads.
        try {
            NoteSection noteSection = NoteSection.SHOWN;
            ordinals[0] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        $SwitchMap$com$dorbenor$app$ui$renlefen$NoteSection = ordinals;
    }
}
