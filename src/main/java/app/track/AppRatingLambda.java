/*
 * Restart callback that re-runs owner.AppRating with the rating state, action callback, modifier
 * and enabled flag captured when it was built. The Composer comes in as the first argument of
 * invoke and the second argument is ignored. The flags passed on are always updateChangedFlags(1),
 * whatever the caller supplies.
 */
package app.track;

import com.dorbenor.app.ui.track.TrackUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import androidx.compose.ui.Modifier;

public final class AppRatingLambda implements Function2 {
    /**
     * Selects a branch in invoke, but both branches make the same AppRating call, so any value
     * behaves alike.
     */
    public final int kind;

    public final AppRatingComponents owner;
    public final TrackUiState.AppRatingState state;
    public final Function1 onAction;
    public final Modifier modifier;
    public final boolean enabled;

    public AppRatingLambda(
            AppRatingComponents owner,
            TrackUiState.AppRatingState state,
            Function1 onAction,
            Modifier modifier,
            boolean enabled,
            int changed,
            int kind
    ) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.onAction = onAction;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object state, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) state;
                int flags = ComposerUpdater.updateChangedFlags(1);
                owner.AppRating(this.state, onAction, modifier, enabled, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) state;
                int flags = ComposerUpdater.updateChangedFlags(1);
                owner.AppRating(this.state, onAction, modifier, enabled, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
