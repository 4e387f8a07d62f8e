/*
 * Restart callback that re-runs RatingButtons on the captured AppRatingComponents, which is held
 * in the field named state, with the click callback, modifier, enabled flag and selected thumb.
 * The Composer arrives as invoke's first argument and the second argument is ignored.
 */
package app.track;

import com.dorbenor.app.ui.track.TrackWidgetsDefaults;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThumbButtonsLambda implements Function2 {
    public final AppRatingComponents state;
    public final Function1 onClick;
    /**
     * Despite its name this holds a Modifier, passed second to RatingButtons.
     */
    public final Modifier ratingState;
    public final boolean enabled;
    public final TrackWidgetsDefaults.Thumb thumb;
    public final int flags;
    public final int changed;

    public ThumbButtonsLambda(
            AppRatingComponents state,
            Function1 onClick,
            Modifier ratingState,
            boolean enabled,
            TrackWidgetsDefaults.Thumb thumb,
            int flags,
            int changed
    ) {
        this.state = state;
        this.onClick = onClick;
        this.ratingState = ratingState;
        this.enabled = enabled;
        this.thumb = thumb;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        // flags gets bit 1 set before updateChangedFlags while this.changed is passed unchanged;
        // flags = 2 becomes updateChangedFlags(3).
        int i = ComposerUpdater.updateChangedFlags(flags | 1);
        int i2 = this.changed;

        state.RatingButtons(
                onClick,
                ratingState,
                enabled,
                thumb,
                (Composer) (obj),
                i,
                i2
        );
        return Unit.INSTANCE;
    }
}
