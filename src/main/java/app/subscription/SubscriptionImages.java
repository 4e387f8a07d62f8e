/*
 * Draws two decorative pictures of the subscription screens as composables on one shared instance.
 * Each method opens a restart group, draws its image only when the composer must execute, then
 * closes the group and, if a restart scope comes back, registers a lambda that calls the method
 * again with the same changed flags. The startRestartGroup and endRestartGroup calls stay paired
 * on every path.
 */
package app.subscription;

import com.dorbenor.app.R;

import app.tortavio.SwitchLambda;

import app.ui.composables.ComposeLambda;

import app.ui.util2.ViewUtils;

import app.util2.SharedHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;

public final class SubscriptionImages {
    public static final SubscriptionImages instance = new SubscriptionImages();
    public static final float defaultSpacing;

    static {
        defaultSpacing = 16;
    }

    public final void showDolphinImage(int changed, Composer composer) {
        composer.startRestartGroup(-497214028);
        // Only bit 0 of changed is consulted here, since this method takes no value parameter
        // whose change bits could be checked.
        int forced = changed & 1;
        if (composer.shouldExecute(forced != 0, forced)) {
            SharedHelpers.PainterImage(ViewUtils.painterResource(R.drawable.bg_subscription_dolphin, 0, composer),
                    androidx.compose.foundation.layout.d_2.e(Modifier.Companion, 1.0F), null, null, androidx.compose.ui.layout.k.a,
                    0.0F, composer, 24624, 108);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda(this, changed, 29));
        }
    }

    public final void showStarsImage(androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(324255027);
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SharedHelpers.IconWithText(R.drawable.bg_upgrade_stars, modifier, null, null, androidx.compose.ui.layout.k.d, 0.0F, composer, 24624, 108);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The modifier is captured as well, so a recomposition redraws the stars with the same
            // modifier.
            scope.updateScope((kotlin.jvm.functions.Function2) new SwitchLambda(this, changed, 6, modifier));
        }
    }
}
