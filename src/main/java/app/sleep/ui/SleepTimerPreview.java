/*
 * Composes an inset panel with 16 for both padding arguments inside a restart group, skipping it
 * when shouldExecute returns false.
 */
package app.sleep.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import app.subscription.ComposeLambdaAdapter;
import app.util6.AppHelpers;

public final class SleepTimerPreview {
	public static final SleepTimerPreview INSTANCE = new SleepTimerPreview();

	public static final float padding = 16;

	public final void Preview(int changed, Composer composer) {
		composer.startRestartGroup(948673946);
		int flags = changed;
		if (composer.changed(this)) {
			flags |= 4;
		} else {
			// E.g. changed 0 with an unchanged receiver gives 2, so (flags & 3) != 2 is false.
			flags = changed | 2;
		}
		if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
			AppHelpers.drawInsetPanel(null, 0L, 0.0f, padding, padding, null, composer, 0, 39);
		} else {
			composer.skipToGroupEnd();
		}
		ScopeUpdateScope scope = composer.endRestartGroup();
		if (scope != null) {
			int flags2 = changed;
			// The original changed value, not the computed flags, is captured for the restart.
			scope.updateScope((kotlin.jvm.functions.Function2) new ComposeLambdaAdapter(this, flags2, 15));
		}
	}
}
