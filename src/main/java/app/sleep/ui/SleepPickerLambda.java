/*
 * Stores an IndicatorSpec, a modifier, three ComposeFunction3 callbacks and a shape, then replays
 * them into SleepComponentsKt.SleepPicker on each invoke.
 */
package app.sleep.ui;

import app.compose.callbacks.ComposeFunction3;
import q1.b_2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SleepPickerLambda implements Function2 {
	public final IndicatorSpec indicator;
	public final Modifier modifier;
	public final ComposeFunction3 onPick;
	public final ComposeFunction3 onDismiss;
	public final ComposeFunction3 onCancel;
	public final b_2 shape;
	public final int changedFlags;
	public final int extraFlags;

	public SleepPickerLambda(IndicatorSpec indicator, Modifier modifier, ComposeFunction3 onPick, ComposeFunction3 onDismiss, ComposeFunction3 onCancel, b_2 shape, int changedFlags, int extraFlags) {
		this.indicator = indicator;
		this.modifier = modifier;
		this.onPick = onPick;
		this.onDismiss = onDismiss;
		this.onCancel = onCancel;
		this.shape = shape;
		this.changedFlags = changedFlags;
		this.extraFlags = extraFlags;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// The Integer argument is unboxed and dropped; only the Composer drives the call.
		Composer composer = (Composer) p1;
		((Integer) p2).intValue();
		// changedFlags gets bit 0 set and goes through updateChangedFlags, while extraFlags is
		// passed untouched after the Composer and the updated value.
		int flags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
		SleepComponentsKt.SleepPicker(indicator, modifier, onPick, onDismiss, onCancel, shape, composer, flags, extraFlags);
		return Unit.INSTANCE;
	}
}
