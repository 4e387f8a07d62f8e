/*
 * Restart callback that re-runs owner.DurationProgress with the list, id, modifier, flags value,
 * collection and progress item it captured, using the Composer handed to invoke. The stored
 * changed value gets bit 1 set before updateChangedFlags, while changedExtra is forwarded
 * unchanged.
 */
package app.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableCollection;
import kotlinx.collections.immutable.ImmutableList;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import androidx.compose.ui.Modifier;
import app.sleep.ui.CircularProgressIndicatorItem;

public final class ContentRowLambda implements Function2 {
    public final AppRatingComponents owner;
    public final ImmutableList state;
    public final long id;
    public final Modifier modifier;
    /**
     * Passed to DurationProgress as an ordinary argument, separate from the changed masks.
     */
    public final int flags;
    public final ImmutableCollection data;
    public final CircularProgressIndicatorItem ui;
    public final int changed;
    public final int changedExtra;

    public ContentRowLambda(
            AppRatingComponents owner,
            ImmutableList state,
            long id,
            Modifier modifier,
            int flags,
            ImmutableCollection data,
            CircularProgressIndicatorItem ui,
            int changed,
            int changedExtra
    ) {
        this.owner = owner;
        this.state = state;
        this.id = id;
        this.modifier = modifier;
        this.flags = flags;
        this.data = data;
        this.ui = ui;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object state, Object changed) {
        // Example: a captured changed of 6 becomes updateChangedFlags(7).
        int i = ComposerUpdater.updateChangedFlags(this.changed | 1);
        int i2 = changedExtra;

        owner.DurationProgress(
                this.state,
                id,
                modifier,
                flags,
                data,
                ui,
                (Composer) (state),
                i,
                i2
        );
        return Unit.INSTANCE;
    }
}
