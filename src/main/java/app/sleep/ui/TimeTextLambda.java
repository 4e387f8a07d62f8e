/*
 * Captures a DateTimeFormatter and the colors, padding, line, style and click arguments of
 * SleepComponentsKt.TimeText, then replays them on invoke with three flag values.
 */
package app.sleep.ui;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TimeTextLambda implements Function2 {
	public final org.threeten.bp.format.DateTimeFormatter formatter;
	public final Modifier modifier;
	/**
	 * These five colors are packed longs, forwarded as they are.
	 */
	public final long containerColor;
	public final long contentColor;
	public final long borderColor;
	public final long shadowColor;
	public final long tintColor;
	public final int maxLines;
	public final boolean underline;
	/**
	 * leftPadding and rightPadding are plain ints passed straight through, with no unit conversion
	 * here.
	 */
	public final int leftPadding;
	public final int rightPadding;
	public final Function1 onClick;
	public final TextStyle textStyle;
	public final boolean enabled;
	public final int radius;
	public final int changedFlags2;

	public TimeTextLambda(org.threeten.bp.format.DateTimeFormatter formatter, Modifier modifier, long containerColor, long contentColor, long borderColor, long shadowColor, long tintColor, int maxLines, boolean underline, int leftPadding, int rightPadding, Function1 onClick, TextStyle textStyle, boolean enabled, int changed, int radius, int changedFlags2) {
		this.formatter = formatter;
		this.modifier = modifier;
		this.containerColor = containerColor;
		this.contentColor = contentColor;
		this.borderColor = borderColor;
		this.shadowColor = shadowColor;
		this.tintColor = tintColor;
		this.maxLines = maxLines;
		this.underline = underline;
		this.leftPadding = leftPadding;
		this.rightPadding = rightPadding;
		this.onClick = onClick;
		this.textStyle = textStyle;
		this.enabled = enabled;
		this.radius = radius;
		this.changedFlags2 = changedFlags2;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// The Integer argument is unboxed and discarded.
		Composer composer = (Composer) p1;
		((Integer) p2).intValue();
		// The first flags value always comes from 1.
		int flags = ComposerUpdater.updateChangedFlags(1);
		// The stored radius, not a changed-flags field, is what updateChangedFlags receives here;
		// the result fills the second flags slot.
		int changedFlags2 = ComposerUpdater.updateChangedFlags(radius);
		// The field changedFlags2 goes in raw as the third flags value; the local of the same name
		// holds the updated radius.
		SleepComponentsKt.TimeText(formatter, modifier, containerColor, contentColor, borderColor, shadowColor, tintColor, maxLines, underline, leftPadding, rightPadding, onClick, textStyle, enabled, composer, flags, changedFlags2, this.changedFlags2);
		return Unit.INSTANCE;
	}
}
