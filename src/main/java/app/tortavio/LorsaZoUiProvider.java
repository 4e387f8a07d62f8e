/*
 * Derives one display value from a SoundsUiState, with mode choosing which: a constant picked by
 * initialization, a flag for initialized-but-hidden, the selected category's sound list, or a
 * restriction flag.
 */
package app.tortavio;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import com.dorbenor.app.model.SoundCategory;

import java.util.List;

public final class LorsaZoUiProvider implements Function0 {
    public final int mode;
    public final SoundsUiState viewModel;

    public LorsaZoUiProvider(SoundsUiState viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
            case 0: {
                // Which of the two constants is returned depends only on isInitialized.
                return this.viewModel.isInitialized() ? 2131952847 : 2131952839;
            }
            case 1: {
                return this.viewModel.isInitialized() && !((Boolean)this.viewModel.isVisible.getValue()).booleanValue();
            }
            case 2: {
                SoundsUiState state = this.viewModel;
                List sounds = (List)state.soundPlayerState.get(state.getSelectedCategory());
                // A category with no entry in soundPlayerState yields an empty list instead of
                // null.
                return sounds == null ? CollectionsKt.emptyList() : sounds;
            }
            default: {
                // True only when showTimer and isRestricted are both true and the selected
                // category is Custom; any other category gives false.
                return ((Boolean)this.viewModel.showTimer.getValue()).booleanValue() && this.viewModel.getSelectedCategory() == SoundCategory.Custom && ((Boolean)this.viewModel.isRestricted.getValue()).booleanValue();
            }
        }
    }
}
