/*
 * Maps each SuccessType ordinal to a switch case number: Default gets 1, every other constant
 * stays 0, and a missing Default field is caught, leaving its slot at 0.
 */
package app.subscription;

import com.dorbenor.app.ui.subscription.SuccessType;

public abstract class SuccessTypeMapping {
    // Maps SuccessType ordinals to switch case indices.
    public static final int[] $SwitchMap$com$dorbenor$app$ui$subscription$SuccessType;

    static {
        int[] is = new int[SuccessType.values().length];
        try {
            is[SuccessType.Default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dorbenor$app$ui$subscription$SuccessType = is;
    }
}
