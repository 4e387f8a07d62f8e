/*
 * Captures the arguments of SleepComponentsKt.ToggleButton so the toggle can be composed again
 * with the same values. Its (Composer, Integer) invoke shape matches what
 * ScopeUpdateScope.updateScope accepts, and each call rebuilds the changed flags before
 * delegating.
 */
package app.sleep.ui;

import androidx.compose.material3.SwitchColors;

import androidx.compose.ui.Modifier;
import app.events.EventChannel;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
	public final boolean checked;
	public final Function1 onCheckedChange;
	public final Modifier modifier;
	public final boolean enabled;
	public final EventChannel interactionSource;
	public final SwitchColors colors;
	public final int changedFlags;
	public final int flags;

	public ButtonLambda(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, EventChannel interactionSource, SwitchColors colors, int changedFlags, int flags) {
		this.checked = checked;
		this.onCheckedChange = onCheckedChange;
		this.modifier = modifier;
		this.enabled = enabled;
		this.interactionSource = interactionSource;
		this.colors = colors;
		this.changedFlags = changedFlags;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// Only the Composer is used; the Integer argument is unboxed and ignored, so a non-Integer
		// throws ClassCastException.
		Composer composer = (Composer) p1;
		((Integer) p2).intValue();
		// Bit 0 is set on the captured changedFlags before updateChangedFlags; the flags field
		// goes unchanged as the final argument.
		int flags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
		SleepComponentsKt.ToggleButton(checked, onCheckedChange, modifier, enabled, interactionSource, colors, composer, flags, this.flags);
		return Unit.INSTANCE;
	}
}
