/*
 * Restart callback that re-runs owner.TextWithValue with the captured title, subtitle, two
 * Modifier values, enabled flag, pair and size, passing the Composer it receives. Here the field
 * flags is ORed with 1 before updateChangedFlags and changed is forwarded as is, the reverse of
 * how ContentRowLambda uses those names.
 */
package app.track;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import androidx.compose.ui.Modifier;

public final class RatingRowLambda implements Function2 {
    public final AppRatingComponents owner;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final Modifier titleStyle;
    public final Modifier subtitleStyle;
    public final boolean enabled;
    public final Pair pair;
    public final float size;
    public final int flags;
    public final int changed;

    public RatingRowLambda(
            AppRatingComponents owner,
            CharSequence title,
            CharSequence subtitle,
            Modifier titleStyle,
            Modifier subtitleStyle,
            boolean enabled,
            Pair pair,
            float size,
            int flags,
            int changed
    ) {
        this.owner = owner;
        this.title = title;
        this.subtitle = subtitle;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.enabled = enabled;
        this.pair = pair;
        this.size = size;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object state, Object changed) {
        int i = ComposerUpdater.updateChangedFlags(flags | 1);
        int i2 = this.changed;
        owner.TextWithValue(title, subtitle, titleStyle, subtitleStyle, enabled, pair, size, (Composer) (state), i, i2);
        return Unit.INSTANCE;
    }
}
