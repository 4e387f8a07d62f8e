/*
 * Captures the five callbacks, two flags, title, subtitle, modifier, shape and color that
 * SleepComponentsKt.SliderDialog takes, and replays them on each invoke with the supplied
 * Composer.
 */
package app.sleep.ui;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderDialogLambda implements Function2 {
	public final Function0 onDismiss;
	public final Function0 onConfirm;
	public final Function0 onCancel;
	public final Function0 onSelect;
	public final Function0 onClick;
	public final boolean enabled;
	/**
	 * CharSequence allows styled text as well as plain strings.
	 */
	public final CharSequence title;
	public final CharSequence subtitle;
	public final Modifier modifier;
	public final boolean visible;
	public final boolean selected;
	public final Shape shape;
	/**
	 * A packed color value, passed through as a long without conversion.
	 */
	public final long color;

	public SliderDialogLambda(Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Function0 onSelect, Function0 onClick, boolean enabled, CharSequence title, CharSequence subtitle, Modifier modifier, boolean visible, boolean selected, Shape shape, long color, int flags) {
		this.onDismiss = onDismiss;
		this.onConfirm = onConfirm;
		this.onCancel = onCancel;
		this.onSelect = onSelect;
		this.onClick = onClick;
		this.enabled = enabled;
		this.title = title;
		this.subtitle = subtitle;
		this.modifier = modifier;
		this.visible = visible;
		this.selected = selected;
		this.shape = shape;
		this.color = color;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// The Composer is the only argument used; the Integer is unboxed and ignored, so anything
		// else throws ClassCastException.
		Composer composer = (Composer) p1;
		((Integer) p2).intValue();
		// Always 1 before updateChangedFlags, so every replay hands SliderDialog the same flags
		// whatever the captured arguments are.
		int flags = ComposerUpdater.updateChangedFlags(1);
		SleepComponentsKt.SliderDialog(onDismiss, onConfirm, onCancel, onSelect, onClick, enabled, title, subtitle, modifier, visible, selected, shape, color, composer, flags);
		return Unit.INSTANCE;
	}
}
