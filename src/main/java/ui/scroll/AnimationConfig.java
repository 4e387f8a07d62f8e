/*
 * Holds a scroll animation's scope, its interaction, a mutable animation spec, and an offset kept
 * in a SnapshotState.
 */
package ui.scroll;

import app.holder.SnapshotState;

public final class AnimationConfig {
    public DaoAdapter animationSpec;
    public final LoadedUiState interaction;
    public final SnapshotState offsetAnimatable;
    public final GroupSessionsByMonthContinuation scope;

    /**
     * For example, i = 8 ignores the passed spec and uses androidx.compose.animation.a_2.c(3),
     * while i = 0 keeps the passed spec.
     */
    public AnimationConfig(GroupSessionsByMonthContinuation function1, LoadedUiState LinkMode, DaoAdapter animationSpec, int i) {
        // Bit 3 of the mask selects the default animation spec.
        DaoAdapter animationSpec2 = (i & 8) != 0 ? androidx.compose.animation.a_2.c(3) : animationSpec;
        this.scope = function1;
        this.interaction = LinkMode;
        this.offsetAnimatable = new SnapshotState(0.0f);
        this.animationSpec = animationSpec2;
    }
}
