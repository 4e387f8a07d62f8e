/*
 * Builds the manual-tests screen content as three nested two-argument composable bodies, chosen by
 * kind. Kind 0 places kind 1 inside ThemeUtils.ThemedPreview, kind 1 provides a text style and
 * then runs kind 2, and kind 2 shows SettingsScreen with the fragment's viewModel. Each body runs
 * only when the composer agrees, and otherwise skips its group.
 */
package app.dorbenor.jobs;

import androidx.compose.material3.ua_2;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.x0_2;

import androidx.compose.runtime.Composer;

import app.holder.ComposerUpdater;

import app.theme3.ThemeUtils;

import com.dorbenor.app.ui.profile.test.ManualTestsFragment;

import androidx.compose.runtime.ProvidedValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q1.b_2;

public final class ManualTestsContent implements Function2 {
    public final int kind;
    public final ManualTestsFragment fragment;

    public ManualTestsContent(ManualTestsFragment manualTestsFragment, int i) {
        this.kind = i;
        this.fragment = manualTestsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits of the flag decide whether work is needed: 2 gives 2&3 = 2 and
                // changed false, while 3 gives 3 and changed true; bit 0 is passed on alongside.
                boolean changed = (intValue & 3) != 2;
                if (composer.shouldExecute(changed, intValue & 1)) {
                    ManualTestsFragment manualTestsFragment = this.fragment;
                    // Wraps a new kind-1 instance for the same fragment so the preview theme
                    // applies around it.
                    b_2 composableLambdaHolder = q1.g_2.d(-304464800, new ManualTestsContent(manualTestsFragment, 1), composer);
                    ThemeUtils.ThemedPreview(composableLambdaHolder, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                boolean changed = (intValue2 & 3) != 2;
                if (composer2.shouldExecute(changed, intValue2 & 1)) {
                    ManualTestsFragment manualTestsFragment2 = this.fragment;
                    // The style is the default TextStyle changed through x0_2.a using
                    // ga.l_2.D(12), bound through ua_2.a so the kind-2 body below sees it.
                    ProvidedValue m3Style = ua_2.a.provides(x0_2.a(TextStyle.Companion.getDefault(), 0L, ga.l_2.D(12), null, null, null, 0L, 0, 0L, null, null, 0, 16777213));
                    ManualTestsContent manualTestsContent = new ManualTestsContent(manualTestsFragment2, 2);
                    b_2 composableLambdaHolder2 = q1.g_2.d(1608794400, manualTestsContent, composer2);
                    ComposerUpdater.provideLocal(m3Style, composableLambdaHolder2, composer2, 56);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                boolean changed = (intValue2 & 3) != 2;
                if (composer3.shouldExecute(changed, intValue2 & 1)) {
                    // The flag argument is 0 here, as the incoming flags are not forwarded.
                    SettingsScreenKt.SettingsScreen(this.fragment.viewModel, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
