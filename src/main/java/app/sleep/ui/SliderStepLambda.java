/*
 * Captures width, modifier, value and value-change callback for SleepComponentsKt.SliderStep and
 * composes it again whenever invoke gets a Composer.
 */
package app.sleep.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderStepLambda implements Function2 {
	public final float width;
	public final Modifier modifier;
	public final float value;
	public final Function1 onValueChange;
	public final int changedFlags;

	public SliderStepLambda(float width, Modifier modifier, float value, Function1 onValueChange, int changed, int changedFlags) {
		this.width = width;
		this.modifier = modifier;
		this.value = value;
		this.onValueChange = onValueChange;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// The Integer argument must be present, but its value is dropped.
		Composer composer = (Composer) p1;
		((Integer) p2).intValue();
		// Updated flags start from 1, while the stored changedFlags is forwarded unchanged as the
		// last argument.
		int flags = ComposerUpdater.updateChangedFlags(1);
		SleepComponentsKt.SliderStep(width, modifier, value, onValueChange, composer, flags, changedFlags);
		return Unit.INSTANCE;
	}
}
