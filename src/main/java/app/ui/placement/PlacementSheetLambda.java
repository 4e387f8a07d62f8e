/*
 * Serves as two composable lambdas selected by kind. Kind 0 wraps a new kind-1 instance through
 * q1.g_2.d and passes it to ThemedPreview. Kind 1 draws UiScreens.ScreenContent with the placement
 * state and view model taken from the sheet's lazy holder.
 */
package app.ui.placement;

import com.dorbenor.app.ui.placement.PlacementBottomSheet;
import com.dorbenor.app.ui.placement.PlacementViewModel;

import kotlin.Lazy;

import androidx.compose.runtime.Composer;

import app.theme3.ThemeUtils;

import app.ui2.UiScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class PlacementSheetLambda implements Function2 {
    public final int kind;
    public final PlacementBottomSheet sheet;

    public PlacementSheetLambda(PlacementBottomSheet placementBottomSheet, int kind) {
        this.kind = kind;
        this.sheet = placementBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Only when the two low bits read exactly 2, meaning bit 2 is set and bit 1 is
                // clear, may the body be skipped to the group end.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(46461970, new PlacementSheetLambda(this.sheet, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Object lazy = this.sheet.viewModelLazy;
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // The Lazy is read twice; after its first read, Kotlin's Lazy returns the same
                    // value, so the state and the model come from one view model instance.
                    UiScreens.ScreenContent(((PlacementViewModel) ((Lazy) lazy).getValue()).placementState, (PlacementViewModel) ((Lazy) lazy).getValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
