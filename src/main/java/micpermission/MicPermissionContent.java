/*
 * Compose content lambdas for the mic permission bottom sheet, chosen by kind. Kind 0 wraps a new
 * kind 1 instance of this class in a themed preview. Kind 1 draws MicPermissionScreen.Content with
 * the sheet's view model and that view model's uiState. Both branches skip to the group end when
 * the composer allows.
 */
package micpermission;

import androidx.compose.runtime.Composer;

import com.dorbenor.app.ui.permission.mic.MicPermissionBottomSheet;
import com.dorbenor.app.ui.permission.mic.MicPermissionScreen;
import com.dorbenor.app.ui.permission.mic.MicPermissionViewModel;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.Lazy;

import app.theme3.ThemeUtils;

public final /* synthetic */ class MicPermissionContent implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ MicPermissionBottomSheet sheet;

    public /* synthetic */ MicPermissionContent(MicPermissionBottomSheet micPermissionBottomSheet, int i) {
        this.kind = i;
        this.sheet = micPermissionBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // With changed = 2 the skip test gets (false, 0); with changed = 1 it gets (true,
                // 1).
                int changed = (Integer) obj2;
                // Skip when the inputs are unchanged.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(1185986627, new MicPermissionContent(this.sheet, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // viewModelLazy is held as an Object and cast at each use, so it must be a Lazy
                // yielding a MicPermissionViewModel or the casts throw.
                Object viewModelLazy = this.sheet.viewModelLazy;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The Lazy is resolved twice, but after the first call creates the view model
                    // both calls return it, so the screen and its uiState come from one instance.
                    MicPermissionScreen.Content((MicPermissionViewModel) ((Lazy) viewModelLazy).getValue(),
                            ((MicPermissionViewModel) ((Lazy) viewModelLazy).getValue()).uiState, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
