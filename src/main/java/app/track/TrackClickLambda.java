/*
 * Callback invoked with a Composer as its first argument; it forwards the holder, action and
 * onClick captured at construction to a TrackScreensKt composable and returns Unit.
 */
package app.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

/**
 * Restart lambda. Kind 0 runs TrackScreen again and any other kind runs SessionPager. Both get
 * holder, action and onClick, with flags holding just the force bit.
 */
public final class TrackClickLambda implements Function2 {

    public final int kind;
    public final TrackStateHolder holder;
    public final ContentRequest action;
    public final Function0 onClick;

    /**
     * The int i is not stored; kind alone decides between the two targets.
     */
    public TrackClickLambda(TrackStateHolder holder, ContentRequest action, Function0 onClick, int i, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.action = action;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        switch (kind) {
            case 0: {
                // The second invoke argument is ignored and flags always come from
                // updateChangedFlags(1), so change bits from the caller are dropped.
                int flags = ComposerUpdater.updateChangedFlags(1);
                TrackScreensKt.TrackScreen(holder, action, onClick, $composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposerUpdater.updateChangedFlags(1);
                TrackScreensKt.SessionPager(holder, action, onClick, $composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
