/*
 * Holds the arguments of SleepComponentsKt.CircularProgress and composes it again with them
 * whenever invoke runs with a Composer.
 */
package app.sleep.ui;

import app.compose.callbacks.ComposeFunction4;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CircularProgressLambda implements Function2 {
	public final boolean enabled;
	public final Modifier modifier;
	public final ComposeFunction4 spec;
	public final float progress;
	public final Function0 onAnimationEnd;
	public final int steps;
	public final int changedFlags;

	public CircularProgressLambda(boolean enabled, Modifier modifier, ComposeFunction4 spec, float progress, Function0 onAnimationEnd, int steps, int changedFlags) {
		this.enabled = enabled;
		this.modifier = modifier;
		this.spec = spec;
		this.progress = progress;
		this.onAnimationEnd = onAnimationEnd;
		this.steps = steps;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		Composer composer = (Composer) p1;
		((Integer) p2).intValue();
		// The steps field, not changedFlags, is the value given bit 0 and run through
		// updateChangedFlags; the result fills the first flags slot.
		int flags = ComposerUpdater.updateChangedFlags(this.steps | 1);
		// changedFlags travels untouched as the last argument, after the Composer and the updated
		// flags.
		SleepComponentsKt.CircularProgress(enabled, modifier, spec, progress, onAnimationEnd, composer, flags, changedFlags);
		return Unit.INSTANCE;
	}
}
