/*
 * Replays a call to SoundsComposables.showDreamTypeChip. The constructor captures the chip's
 * action, dream type, enabled and selected flags, alpha, padding and two flag masks. invoke passes
 * them all on, together with the Composer it receives.
 */
package app.dream;

import com.dorbenor.app.model.DreamType;

import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;

public final class DreamCardLambda implements Function2 {
    public final boolean enabled;
    public final PaddingValues modifier;
    public final Function0 onAction;
    public final boolean selected;
    public final float alpha;
    public final DreamType dreamType;
    public final SoundsComposables viewModel;
    /**
     * Caller's changed mask; invoke sets bit 1 before passing it through b_2.D, so 4 becomes 5 and
     * 5 stays 5.
     */
    public final int changedFlags;
    /**
     * Passed on unchanged as the last argument.
     */
    public final int defaultFlags;

    public DreamCardLambda(SoundsComposables viewModel,
            Function0 onAction,
            DreamType dreamType,
            boolean enabled,
            boolean selected,
            float alpha,
            PaddingValues modifier,
            int changedFlags,
            int defaultFlags) {
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.dreamType = dreamType;
        this.enabled = enabled;
        this.selected = selected;
        this.alpha = alpha;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        viewModel.showDreamTypeChip(
                this.onAction, this.dreamType, this.enabled, this.selected,
                this.alpha, this.modifier, composer, i1.b_2.D(changedFlags | 1),
                defaultFlags);
        return Unit.INSTANCE;
    }
}
