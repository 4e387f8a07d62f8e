/*
 * Kind selects Compose content for EditSoundScapeFragment. Kind 0 wraps a new kind 1 instance in
 * ThemeUtils.ThemedPreview. Kind 1 shows MixerScreenKt.BottomSheet, passing the fragment's
 * SoundscapeMixerViewModel twice: its mixerState as the state and the view model itself as the
 * callback target.
 */
package app.lambda2;

import app.theme3.ThemeUtils;

import com.dorbenor.app.ui.sounds.soundscape.EditSoundScapeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SoundScapeScreenLambda implements Function2 {
    public final int kind;
    public final EditSoundScapeFragment fragment;

    public SoundScapeScreenLambda(EditSoundScapeFragment editSoundScapeFragment, int i) {
        this.kind = i;
        this.fragment = editSoundScapeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The nested lambda is registered through q1.g_2.d under a fixed integer key
                    // with the same composer.
                    ThemeUtils.ThemedPreview(q1.g_2.d(1542333768, new SoundScapeScreenLambda(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // fragment.viewModel is treated as a kotlin.Lazy, and its value is fetched once
                // for mixerState and once for the callbacks argument.
                Object viewModelLazy = this.fragment.viewModel;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Passes 0 as the changed flags, so BottomSheet receives no information about
                    // which parameters changed.
                    MixerScreenKt.BottomSheet(((SoundscapeMixerViewModel) ((kotlin.Lazy) viewModelLazy).getValue()).mixerState, (SoundscapeMixerViewModel) ((kotlin.Lazy) viewModelLazy).getValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
