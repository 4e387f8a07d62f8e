/*
 * Composable body for the settings screen, chosen by kind and holding one SettingsFragment. Kind 0
 * creates a kind 1 instance for the same fragment and shows it inside ThemedPreview. Kind 1 draws
 * SettingsListScreen from the fragment's SettingsViewModel.
 */
package settings;

import com.dorbenor.app.ui.settings.SettingsFragment;


import androidx.compose.runtime.Composer;

import app.theme3.ThemeUtils;

import app.ui.util2.ViewUtilsScreens;

import kotlin.Lazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsLambda implements Function2 {
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsLambda(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // With changed = 2 the test (changed & 3) != 2 is false and bit 0 is clear, so the
                // composer may skip and skipCurrentGroup runs; with changed = 1 or 3 the body
                // runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ThemeUtils.ThemedPreview(
                            q1.g_2.d(
                                    (-2122870472),
                                    new SettingsLambda(this.fragment, 1),
                                    composer),
                            composer, 6
                    );
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                Object viewModelLazy = this.fragment.viewModelLazy;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The state and the view model come from the same Lazy the fragment holds, and
                    // they are read at composition time rather than captured when this object was
                    // built.
                    ViewUtilsScreens.SettingsListScreen(
                            ((SettingsViewModel) ((Lazy) viewModelLazy).getValue()).state,
                            (SettingsViewModel) ((Lazy) viewModelLazy).getValue(),
                            composer, 0);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
