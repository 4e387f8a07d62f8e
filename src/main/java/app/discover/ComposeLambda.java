/*
 * A two-argument callback whose behaviour is fixed by mode at construction. In modes 0-4 the
 * arguments are cast to Composer and Integer, and in the other modes to Integer and Float, so
 * wrong types throw ClassCastException. Modes 0 and 4 ignore the incoming flags and pass value,
 * with freshly computed changed flags, to a caption or onboarding screen. Modes 1 to 3 turn value
 * into a painter resource and either draw it or skip the group; they differ only in the size
 * modifier and the trailing int arguments.
 */
package app.discover;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.material3.m4_2;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import app.onboarding.OnboardingScreens;
import app.recording2.RecordingDimens;
import app.ui.util2.ViewUtils;
import app.util3.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

// Modes 0-4 compose content for the stored value; any other mode maps (count, progress) to a scale factor.
public final class ComposeLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final int value;

    public ComposeLambda(int value, int mode) { this.mode = mode; this.value = value; }
    public ComposeLambda(int value, int flags, int mode) { this.mode = mode; this.value = value; }

    @Override
    public final Object invoke(Object first, Object second) {
        int mask;
        switch (mode) {
            case 0: {
                Composer c = (Composer) first;
                ((Integer) second).intValue();
                int changed = ComposerUpdater.updateChangedFlags(1);
                AppHelpers.CaptionText(value, changed, c);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer c = (Composer) first;
                mask = ((Integer) second).intValue();
                // (mask & 3) != 2 and mask & 1 go to shouldExecute. When it declines,
                // skipToGroupEnd runs in place of drawing.
                if (c.shouldExecute((mask & 3) != 2, mask & 1)) {
                    m4_2.a(ViewUtils.painterResource(value, 0, c), null, d_2.o(Modifier.Companion, RecordingDimens.primarySize), 0L, c, 432, 8);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer c = (Composer) first;
                mask = ((Integer) second).intValue();
                if (c.shouldExecute((mask & 3) != 2, mask & 1)) {
                    m4_2.a(ViewUtils.painterResource(value, 0, c), null, d_2.o(Modifier.Companion, RecordingDimens.secondarySize), 0L, c, 432, 8);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer c = (Composer) first;
                mask = ((Integer) second).intValue();
                if (c.shouldExecute((mask & 3) != 2, mask & 1)) {
                    // Unlike modes 1 and 2, no size modifier is passed here.
                    m4_2.a(ViewUtils.painterResource(value, 0, c), null, null, 0L, c, 48, 12);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int changed = ComposerUpdater.updateChangedFlags(1);
                OnboardingScreens.Content(value, changed, composer);
                return Unit.INSTANCE;
            }
            default: {
                int total = (Integer) first;
                float phase = (Float) second;
                int emit = value;
                // emit 1 takes its own path that ignores total, so it returns 1 + phase even where
                // the general formula would give something else.
                if (emit == 1) {
                    return 1f + phase;
                } else {
                    float base = 0f + 1;
                    // Example: total 8, emit 4 and phase 0.5 give 8 × 0.75 / 4 × 0.5 = 0.75,
                    // returned as 1.75. With emit 0 the float division gives Infinity or NaN
                    // instead of throwing.
                    float progressive = total * 0.75f / emit * phase;
                    return progressive + base;
                }
            }
        }
    }
}
