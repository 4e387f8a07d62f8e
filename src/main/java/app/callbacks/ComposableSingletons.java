/*
 * Holds six content objects, each built once in the static initializer from a fixed integer key
 * and a SceneLambda or FunctionDispatcher instance, plus one restartable render function.
 * renderContent asks the Composer whether either input changed. It skips its body when neither did
 * and no forced run is flagged, and otherwise draws an ImportScreenContent inside
 * ThemeUtils.ThemedPreview.
 */
package app.callbacks;

import com.google.firebase.firestore.core.v_2;

import app.debug.FunctionDispatcher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScope;
import q1.b_2;
import app.ui.screens.SceneLambda;
import app.theme3.ThemeUtils;

public abstract class ComposableSingletons {
    public static final b_2 primaryContent;
    public static final b_2 secondaryContent;
    public static final b_2 tertiaryContent;
    public static final b_2 quaternaryContent;
    public static final b_2 quinaryContent;
    public static final b_2 senaryContent;

    static {
        primaryContent = new b_2(-1464393995, new SceneLambda(16), false);
        secondaryContent = new b_2(-1442287284, new SceneLambda(17), false);
        tertiaryContent = new b_2(2035259765, new SceneLambda(18), false);
        quaternaryContent = new b_2(967643263, new FunctionDispatcher(7), false);
        quinaryContent = new b_2(509007744, new FunctionDispatcher(8), false);
        senaryContent = new b_2(-593833836, new SceneLambda(19), false);
    }

    public static final void renderContent(v_2 result, BarState enhancerStatus, Composer composer, int changed) {
        composer.startRestartGroup(-1601812187);
        // Bit 4 or 2 records whether result changed and bit 32 or 16 whether enhancerStatus
        // changed; e.g. both unchanged with changed 0 gives 2|16 = 18.
        int dirty = (composer.changed(result) ? 4 : 2) | changed | (composer.changed(enhancerStatus) ? 32 : 16);
        // Mask 19 keeps bits 1, 2 and 16, so 18 means both inputs are unchanged and no run is
        // forced, and the group may be skipped; if result changed, 4|16 masked gives 16 and the
        // body runs.
        if (!composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            composer.skipToGroupEnd();
        } else {
            ThemeUtils.ThemedPreview(q1.g_2.d(-1755313045, new ImportScreenContent(result, enhancerStatus), composer), composer, 6);
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        // When a scope comes back, its restart block gets the same arguments and the caller's
        // original flags rather than dirty, so a later recomposition re-enters with the inputs it
        // was first given.
        if (recomposeScope != null) {
            recomposeScope.block = new ImportScreenContent(result, enhancerStatus, changed);
        }
    }
}
