/*
 * Holds a table, sized to the number of SoundCategory constants, that turns a constant's ordinal
 * into a switch case number.
 */
package app.settings;

import com.dorbenor.app.model.SoundCategory;

public abstract class SoundCategoryMapping {
    public static final int[] $SwitchMap$com$dorbenor$app$model$SoundCategory;

    // Ordinal lookup table for switches over SoundCategory
    static {
        int[] ordinals = new int[SoundCategory.values().length];
        try {
            // Ordinal 3 maps to case 1, and every other ordinal stays 0, so it matches no case.
            ordinals[3] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorbenor$app$model$SoundCategory = ordinals;
    }
}
