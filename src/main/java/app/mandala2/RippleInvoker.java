/*
 * Deferred action: when invoked, it starts the ring animation over the owner's positions after the
 * first one, then spawns a new ripple, always in that order.
 */
package app.mandala2;

import androidx.compose.foundation.text.selection.y1_2;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class RippleInvoker implements Function0<Object> {
    public final RippleView owner;
    public final GradientLayer callback;
    public final double fraction;
    public final int[]              xs;
    public final int[]              ys;

    public RippleInvoker(final RippleView owner, final GradientLayer callback, final double fraction, final int[] xs, final int[] ys) {
        this.owner     = owner;
        this.callback = callback;
        this.fraction  = fraction;
        this.xs        = xs;
        this.ys        = ys;
    }

    @Override
    public Object invoke() {
        final RippleView view = this.owner;
        // fraction is scaled to the ring index range, so 0.5 with ringCount 5 gives 2.0, and
        // ringCount 1 gives 0.
        final double fraction = this.fraction * (view.ringCount - 1);
        // drop on an empty list returns an empty list instead of throwing.
        final List rest = CollectionsKt.drop(view.positions, 1);
        RippleView.startRingAnimation(this.callback, fraction, rest, this.xs, this.ys, new y1_2(10, this.owner, this.callback));
        view.spawnRipple();
        return Unit.INSTANCE;
    }
}
