/*
 * Renders one of two Compose bodies, chosen by kind, and returns Unit either way. Kind 0 builds a
 * kind-1 copy of itself bound to the same fragment, hands it to q1.g_2.d under a fixed key, and
 * passes the result to ThemeUtils.ThemedPreview. Kind 1 reads the fragment's lazy view model and
 * passes its uiState and the view model to NotificationPermissionContent.
 */
package app.home;

import app.theme3.ThemeUtils;

import kotlin.Lazy;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final int kind;
    public final NotificationPermissionFragment fragment;

    public ScreenContent(NotificationPermissionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The body runs unless the low two bits of the changed mask equal 2 and the
                // composer agrees to skip; when skipped, skipToGroupEnd keeps the group's slots in
                // place.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(-904908263, new ScreenContent(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Both getValue calls below go through the same Lazy, so they share one view model
                // instance.
                Object viewModelLazy = this.fragment.viewModelLazy;
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    NotificationPermissionScreen.NotificationPermissionContent(((NotificationPermissionViewModel) ((Lazy) viewModelLazy).getValue()).uiState, (NotificationPermissionViewModel) ((Lazy) viewModelLazy).getValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
