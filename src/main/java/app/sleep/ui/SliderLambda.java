/*
 * Holds a BarState, a value-change callback, the current float value, an enabled flag and a
 * SleepSession range, and replays them into SleepComponentsKt.Slider on invoke.
 */
package app.sleep.ui;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import app.database.SleepSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {
	public final BarState state;
	public final Function1 onValueChange;
	public final float value;
	public final boolean enabled;
	public final SleepSession range;

	public SliderLambda(BarState state, Function1 onValueChange, float value, boolean enabled, SleepSession range, int changed) {
		this.state = state;
		this.onValueChange = onValueChange;
		this.value = value;
		this.enabled = enabled;
		this.range = range;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		Composer composer = (Composer) p1;
		((Integer) p2).intValue();
		// The flags come from the constant 1 only, so each replay passes the same changed value
		// and the Integer argument has no effect.
		int flags = ComposerUpdater.updateChangedFlags(1);
		SleepComponentsKt.Slider(state, onValueChange, value, enabled, range, composer, flags);
		return Unit.INSTANCE;
	}
}
