/*
 * Holds an int table for switch statements over BottomSheet. It is sized to the number of that
 * enum's values and filled once when the class loads.
 */
package app.track;

import com.dorbenor.app.ui.track.TrackUiState;

public abstract class TrackBottomSheetSwitchMap {
    public static final int[] $SwitchMap$com$dorbenor$app$ui$track$TrackUiState$BottomSheet;

    // Maps bottom sheet ordinals to switch case numbers.
    static {
        // Slots not written below, including slot 0, stay 0.
        int[] map = new int[TrackUiState.BottomSheet.values().length];
        // Each write has its own try, so a NoSuchFieldError for a missing enum constant skips only
        // that entry.
        try {
            TrackUiState.BottomSheet sheet = TrackUiState.BottomSheet.None;
            map[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            TrackUiState.BottomSheet sheet = TrackUiState.BottomSheet.None;
            map[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            TrackUiState.BottomSheet sheet = TrackUiState.BottomSheet.None;
            map[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$dorbenor$app$ui$track$TrackUiState$BottomSheet = map;
    }
}
