/*
 * Builds a table sized by the number of Style values. Index 1 holds 1 for SLEEP and every other
 * slot holds 0. If the SLEEP field is missing at runtime, index 1 stays 0.
 */
package com.dorbenor.app.ui.permission.mic;

public abstract class MicPermissionStyleSwitchMap {
    public static final int[] $SwitchMap$com$dorbenor$app$ui$permission$mic$MicPermissionBottomSheet$Style;

    static {
        int[] switchMap = new int[MicPermissionBottomSheet.Style.values().length];
        try {
            MicPermissionBottomSheet.Style style = MicPermissionBottomSheet.Style.SLEEP;
            switchMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorbenor$app$ui$permission$mic$MicPermissionBottomSheet$Style = switchMap;
    }
}
