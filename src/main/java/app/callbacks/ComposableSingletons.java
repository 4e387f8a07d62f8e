package app.callbacks;

import com.google.firebase.firestore.core.v_2;

import app.debug.FunctionDispatcher;
import holder.Composer;
import app.holder.RecomposeScope;
import lambda.ComposableLambdaFactory;
import lambda.ComposableLambdaHolder;
import app.ui.screens.SceneLambda;
import app.theme3.ThemeUtils;

/**
 * These lambdas are built once at class load. Each key must stay constant so the composer matches
 * them across recompositions.
 */
public abstract class ComposableSingletons {
    public static final ComposableLambdaHolder primaryContent;
    public static final ComposableLambdaHolder secondaryContent;
    public static final ComposableLambdaHolder tertiaryContent;
    public static final ComposableLambdaHolder quaternaryContent;
    public static final ComposableLambdaHolder quinaryContent;
    public static final ComposableLambdaHolder senaryContent;

    static {
        primaryContent = new ComposableLambdaHolder(-1464393995, new SceneLambda(16), false);
        secondaryContent = new ComposableLambdaHolder(-1442287284, new SceneLambda(17), false);
        tertiaryContent = new ComposableLambdaHolder(2035259765, new SceneLambda(18), false);
        quaternaryContent = new ComposableLambdaHolder(967643263, new FunctionDispatcher(7), false);
        quinaryContent = new ComposableLambdaHolder(509007744, new FunctionDispatcher(8), false);
        senaryContent = new ComposableLambdaHolder(-593833836, new SceneLambda(19), false);
    }

    public static final void renderContent(v_2 result, BarState enhancerStatus, Composer composer, int changed) {
        // Every path falls through to endRestartGroup, which keeps the start and end pair
        // balanced.
        composer.startRestartGroup(-1601812187);
        // 4 or 2 marks result as changed or unchanged, and 32 or 16 does the same for
        // enhancerStatus. For example, both unchanged with changed=0 gives 2|16=18.
        int dirty = (composer.changed(result) ? 4 : 2) | changed | (composer.changed(enhancerStatus) ? 32 : 16);
        // dirty&19 equals 18 when bits 2 and 16 are set and bit 1 is clear. In that case the body
        // may be skipped.
        if (!composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            composer.skipToGroupEnd();
        } else {
            ThemeUtils.ThemedPreview(ComposableLambdaFactory.rememberComposableLambda(-1755313045, new ImportScreenContent(result, enhancerStatus), composer), composer, 6);
        }
        // A null scope registers no restart. Otherwise the block re-renders with the same
        // arguments and the caller's original changed.
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ImportScreenContent(result, enhancerStatus, changed);
        }
    }
}
