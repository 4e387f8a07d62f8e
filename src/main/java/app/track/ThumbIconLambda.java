/*
 * Icon content for the two thumb buttons: kind 0 draws the thumbs-up drawable and any other kind
 * draws the thumbs-down one, both sized by TrackUiDefaults.IconSize. The captured thumb decides
 * the tint. An icon uses activeTint only when the thumb matches its own direction and inactiveTint
 * otherwise, including when thumb is null.
 */
package app.track;

import com.dorbenor.app.ui.track.TrackWidgetsDefaults;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.compose.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThumbIconLambda implements Function2 {
    public final int kind;
    public final long activeTint;
    public final long inactiveTint;
    public final TrackWidgetsDefaults.Thumb thumb;

    public ThumbIconLambda(TrackWidgetsDefaults.Thumb thumb, long activeTint, long inactiveTint, int kind) {
        this.kind = kind;
        // The switch has only a default branch, so every kind stores the same three fields.
        switch (kind) {
            default: {
                float padding = TrackUiDefaults.Padding;
                this.thumb = thumb;
                this.activeTint = activeTint;
                this.inactiveTint = inactiveTint;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                float padding = TrackUiDefaults.Padding;
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // The low two bits of changed decide skipping. changed = 2 gives
                // shouldExecute(false, 0), which may return false so the group is skipped, while
                // changed = 3 gives (true, 1) and the icon is drawn.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier modifier = Modifier.Companion;
                    // Example: thumb UP lights this icon with activeTint, while DOWN or null
                    // leaves it with inactiveTint.
                    long tint = this.thumb == TrackWidgetsDefaults.Thumb.UP ?
                        activeTint : inactiveTint;
                    ComposeHelpers.ResourceIcon(com.dorbenor.app.R.drawable.ic_thumbs_up, androidx.compose.foundation.layout.d_2.o(modifier, TrackUiDefaults.IconSize), tint, null, composer, 0, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                float padding = TrackUiDefaults.Padding;
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier modifier = Modifier.Companion;
                    long tint = this.thumb == TrackWidgetsDefaults.Thumb.DOWN ?
                        activeTint : inactiveTint;
                    ComposeHelpers.ResourceIcon(com.dorbenor.app.R.drawable.ic_thumbs_down, androidx.compose.foundation.layout.d_2.o(modifier, TrackUiDefaults.IconSize), tint, null, composer, 0, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
