package app.lambda2;

import app.theme3.ThemeUtils;

import com.dorbenor.app.ui.sounds.soundscape.EditSoundScapeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 draws the kind-1 body inside ThemedPreview. Any other kind draws the mixer bottom sheet
 * from the fragment's view model.
 */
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
                i1.r_2 composer = (i1.r_2) obj;
                int intValue = (Integer) obj2;
                // When N returns false, only Q is called and nothing is drawn.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(1542333768, new SoundScapeScreenLambda(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.Q();
                }
                return Unit.a;
            }
            default: {
                Object viewModelLazy = this.fragment.viewModel;
                i1.r_2 composer2 = (i1.r_2) obj;
                int intValue = (Integer) obj2;
                if (composer2.N(intValue & 1, (intValue & 3) != 2)) {
                    // State and callbacks are both read from the same lazy holder.
                    MixerScreenKt.BottomSheet(((SoundscapeMixerViewModel) ((hr.i_2) viewModelLazy).getValue()).mixerState, (SoundscapeMixerViewModel) ((hr.i_2) viewModelLazy).getValue(), composer2, 0);
                } else {
                    composer2.Q();
                }
                return Unit.a;
            }
        }
    }
}
