/*
 * Kind selects one of two composable bodies over a SoundScapeState. Kind 0 crossfades content
 * keyed on the expanded flag, and any other kind draws the favorite heart with a tint that goes
 * through a State. Both bodies skip their group when the composer reports that nothing requires
 * execution; the first argument of that check is false only when the low two bits of the changed
 * flags equal 2.
 */
package app.lambda2;

import app.res.StringResources;
import app.theme3.AppDimens;
import app.theme3.ThemeUtils;
import app.ui.compose.ComposeHelpers;
import app.ui.util2.ViewUtils;

import b2.X_2Kt;

import com.dorbenor.app.R;

import androidx.compose.runtime.State;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.scroll.v0_2;

public final class SoundScapeFavoriteButtonLambda implements Function2 {
    public final int kind;
    public final SoundScapeState state;

    public SoundScapeFavoriteButtonLambda(SoundScapeState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = (Integer) obj2;
        switch (kind) {
            case 0:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Boolean bool = (Boolean) this.state.expanded.getValue();
                    // Unboxing throws if expanded holds null, and it happens before Crossfade
                    // runs.
                    bool.booleanValue();
                    ComposeHelpers.Crossfade(bool, null, null, null, MixerScreenKt.ComposableLambda5, composer, 24576, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // favoriteIconAndTint returns a drawable id and a boxed color, and the branch
                    // it takes depends on favorited and favorite.
                    Pair pair = this.state.favoriteIconAndTint(composer);
                    int iconRes = ((Number) pair.component1()).intValue();
                    // The unboxed color goes to v0_2.a under the label saveIconTint, and the tint
                    // actually drawn is read back from the returned State.
                    State tint = v0_2.a(X_2Kt.unbox(pair.component2()), null, "saveIconTint", composer, 384, 10);
                    androidx.compose.ui.graphics.painter.Painter painterResource = ViewUtils.painterResource(iconRes, 0, composer);
                    String description = StringResources.stringResource(R.string.action_favorite, composer);
                    long j = X_2Kt.unbox(tint.getValue());
                    long j2 = j;
                    androidx.compose.runtime.Composer composer3 = composer;
                    ((AppDimens) composer3.consume(ThemeUtils.LocalAppDimens)).getClass();
                    // Draws the heart at AppDimens.iconSize with the current tint and uses the
                    // action_favorite string as its content description.
                    ComposeHelpers.PainterImage(painterResource, androidx.compose.foundation.layout.d_2.o(androidx.compose.ui.Modifier.Companion, AppDimens.iconSize), j2, androidx.compose.ui.layout.k.e, description, composer3, 3072, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
