/*
 * Builds, once at class load, an int array with one slot per MergeSessionState constant.
 */
package app.core;

import com.dorbenor.app.model.MergeSessionState;

import kotlin.enums.EnumEntries;

public abstract class MergeSessionStateMapping {
    public static final int[] $SwitchMap$com$dorbenor$app$model$MergeSessionState;

    // Switch lookup table for MergeSessionState.
    static {
        int[] iArr = new int[MergeSessionState.values().length];
        try {
            EnumEntries entries = MergeSessionState.getEntries();
            // Only slot 1 is set, to 1; every other slot stays 0, so with three constants the
            // array is {0, 1, 0}.
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dorbenor$app$model$MergeSessionState = iArr;
    }
}
