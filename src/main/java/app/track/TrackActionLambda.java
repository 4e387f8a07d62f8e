/*
 * Function2 used as a recomposition callback: invoke casts its first argument to Composer, ignores
 * the second, and calls a TrackScreensKt composable with the holder and action fixed at
 * construction.
 */
package app.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

/**
 * Restart lambda. Kinds 0 and 1 run DebugGridPicker again and all other kinds run
 * StatsSection. Each gets holder and action, with only the force bit as flags.
 */
public final class TrackActionLambda implements Function2 {

    /**
     * Cases 2 and 3 behave like the default, so the outcome only depends on whether kind is 0 or
     * 1.
     */
    public final int kind;
    public final TrackStateHolder holder;
    public final ContentRequest action;

    /**
     * The int i is not stored; only holder, action and kind are kept.
     */
    public TrackActionLambda(TrackStateHolder holder, ContentRequest action, int i, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Because the cast comes first, a non-Composer argument throws ClassCastException before
        // any branch runs.
        Composer $composer = (Composer) composer;
        switch (kind) {
            case 0 -> {
                // Flags are rebuilt from 1 on every call, so the changed value passed to invoke
                // never reaches the target.
                int flags = ComposerUpdater.updateChangedFlags(1);
                TrackScreensKt.DebugGridPicker(holder, action, $composer, flags);
                return Unit.INSTANCE;
            }
            case 1 -> {
                int flags = ComposerUpdater.updateChangedFlags(1);
                TrackScreensKt.DebugGridPicker(holder, action, $composer, flags);
                return Unit.INSTANCE;
            }
            case 2 -> {
                int flags = ComposerUpdater.updateChangedFlags(1);
                TrackScreensKt.StatsSection(holder, action, $composer, flags);
                return Unit.INSTANCE;
            }
            case 3 -> {
                int flags = ComposerUpdater.updateChangedFlags(1);
                TrackScreensKt.StatsSection(holder, action, $composer, flags);
                return Unit.INSTANCE;
            }
            default -> {
                int flags = ComposerUpdater.updateChangedFlags(1);
                TrackScreensKt.StatsSection(holder, action, $composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
