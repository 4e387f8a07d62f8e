/*
 * Function2 whose invoke treats the first argument as the Composer and drops the second,
 * re-running a composable for the captured holder.
 */
package app.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

/**
 * Restart lambda that calls SessionContent again for holder. Every kind makes the same call,
 * with only the force bit as flags.
 */
public final class TrackStateLambda implements Function2 {

    public final int kind;
    public final TrackStateHolder holder;

    /**
     * The int i is not stored; only holder and kind are kept.
     */
    public TrackStateLambda(TrackStateHolder holder, int i, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A non-Composer first argument fails here with ClassCastException.
        Composer $composer = (Composer) composer;
        switch (kind) {
            case 0 -> {
                // Flags are rebuilt from 1 on each call, so any change bits the caller passes in
                // the second argument are discarded.
                int flags = ComposerUpdater.updateChangedFlags(1);
                TrackScreensKt.SessionContent(holder, $composer, flags);
                return Unit.INSTANCE;
            }
            case 1 -> {
                int flags = ComposerUpdater.updateChangedFlags(1);
                TrackScreensKt.SessionContent(holder, $composer, flags);
                return Unit.INSTANCE;
            }
            default -> {
                int flags = ComposerUpdater.updateChangedFlags(1);
                TrackScreensKt.SessionContent(holder, $composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
