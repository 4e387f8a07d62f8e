/*
 * Compose content for a DebugImportFragment, chosen by mode. Mode 0 wraps a mode 1 instance in
 * ThemeUtils.ThemedContainer. Any other mode draws DataManagementScreen with the view model's
 * uiState, passing the view model itself as the event handler.
 */
package app.debug;

import com.dorbenor.app.ui.profile.import_.DebugImportFragment;

import app.theme3.ThemeUtils;

import androidx.compose.runtime.Composer;

import q1.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DebugImportLambda implements Function2 {
    public final int mode;
    public final DebugImportFragment fragment;

    public DebugImportLambda(DebugImportFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        switch (mode) {
            case 0:
                // shouldExecute gets false only when the low two bits of changed are 2, as with
                // changed 6 (6 & 3 = 2); if it declines, the group is skipped and nothing is
                // drawn.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ThemeUtils.ThemedContainer(g_2.d(484918158,
                            new DebugImportLambda(fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    DebugImportFragment importFragment = fragment;
                    DataManagementScreens.DataManagementScreen(importFragment.getViewModel().uiState, importFragment.getViewModel(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
