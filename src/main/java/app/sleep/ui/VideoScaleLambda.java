/*
 * Captures label, modifier, click callback and VideoPlayerScale for SleepComponentsKt.VideoPlayer
 * and composes it on invoke. Mode 0 and every other mode run the same call, so mode does not
 * change the result.
 */
package app.sleep.ui;

import com.dorbenor.ui.widget.VideoPlayerScale;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VideoScaleLambda implements Function2 {

	public final int mode;
	public final String label;
	public final Modifier modifier;
	public final Function0 onClick;
	public final VideoPlayerScale scale;
	public final int changedFlags;

	public VideoScaleLambda(String label, Modifier modifier, Function0 onClick, VideoPlayerScale scale, int changedFlags, int mode) {
		this.mode = mode;
		this.label = label;
		this.modifier = modifier;
		this.onClick = onClick;
		this.scale = scale;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		switch (mode) {
			case 0: {
				// Only the Composer is used; the second argument must be an Integer or the cast
				// fails.
				Composer composer = (Composer) p1;
				((Integer) p2).intValue();
				// changedFlags gets bit 0 set before updateChangedFlags; VideoPlayer takes only
				// this single flags value.
				int flags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
				SleepComponentsKt.VideoPlayer(label, modifier, onClick, scale, composer, flags);
				return Unit.INSTANCE;
			}
			default: {
				Composer composer = (Composer) p1;
				((Integer) p2).intValue();
				int flags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
				SleepComponentsKt.VideoPlayer(label, modifier, onClick, scale, composer, flags);
				return Unit.INSTANCE;
			}
		}
	}
}
