/*
 * Captures the text, callbacks, flags and layout arguments of SleepComponentsKt.Picker and replays
 * them into a fresh call each time invoke runs with a Composer.
 */
package app.sleep.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerLambda implements Function2 {
	public final String text;
	public final Function1 onValueChange;
	public final Function0 onClick;
	public final boolean enabled;
	public final boolean readOnly;
	public final Modifier modifier;
	public final String label;
	public final boolean singleLine;
	public final int maxLines;

	public PickerLambda(String text, Function1 onValueChange, Function0 onClick, boolean enabled, boolean readOnly, Modifier modifier, String label, boolean singleLine, int changed, int maxLines) {
		this.text = text;
		this.onValueChange = onValueChange;
		this.onClick = onClick;
		this.enabled = enabled;
		this.readOnly = readOnly;
		this.modifier = modifier;
		this.label = label;
		this.singleLine = singleLine;
		this.maxLines = maxLines;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// Only the Composer argument is used; the second must still be an Integer.
		Composer composer = (Composer) p1;
		((Integer) p2).intValue();
		// Changed flags are built from the constant 1 alone, so every rerun passes the same value;
		// maxLines follows them as the last argument.
		int flags = ComposerUpdater.updateChangedFlags(1);
		SleepComponentsKt.Picker(text, onValueChange, onClick, enabled, readOnly, modifier, label, singleLine, composer, flags, maxLines);
		return Unit.INSTANCE;
	}
}
