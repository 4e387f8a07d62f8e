/*
 * Captures the arguments of SleepComponentsKt.TextItem, including a BarState, a click callback,
 * line limits, text and style, and replays them into a new call on invoke.
 */
package app.sleep.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
	public final BarState state;
	public final Function0 onClick;
	public final int minLines;
	public final int maxLines;
	public final CharSequence text;
	public final TextStyle style;
	public final Modifier modifier;
	public final boolean singleLine;
	public final int changedFlags;

	public TextLambda(BarState state, Function0 onClick, int minLines, int maxLines, CharSequence text, TextStyle style, Modifier modifier, boolean singleLine, int changedFlags) {
		this.state = state;
		this.onClick = onClick;
		this.minLines = minLines;
		this.maxLines = maxLines;
		this.text = text;
		this.style = style;
		this.modifier = modifier;
		this.singleLine = singleLine;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// Only the Composer is used; a non-Integer second argument throws ClassCastException on
		// unboxing.
		Composer composer = (Composer) p1;
		((Integer) p2).intValue();
		// Bit 0 is set on the captured changedFlags before updateChangedFlags; TextItem takes only
		// this one flags value after the Composer.
		int flags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
		SleepComponentsKt.TextItem(state, onClick, minLines, maxLines, text, style, modifier, singleLine, composer, flags);
		return Unit.INSTANCE;
	}
}
