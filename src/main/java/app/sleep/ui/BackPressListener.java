/*
 * Turns player callbacks into UI state: any isPlaying change sets dismissed to true, and a
 * playback state of 4 invokes onBack.
 */
package app.sleep.ui;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;

import kotlin.jvm.functions.Function0;

public final class BackPressListener implements Player.Listener {
	public final MutableState dismissed;
	public final Function0 onBack;

	public BackPressListener(MutableState dismissed, Function0 onBack) {
		this.dismissed = dismissed;
		this.onBack = onBack;
	}

	@Override
	public final void onIsPlayingChanged(boolean buffering) {
		dismissed.setValue(Boolean.TRUE);
	}

	@Override
	public final void onPlaybackStateChanged(int reason) {
		// Other state values return without calling onBack.
		if (reason != 4) {
			return;
		}
		onBack.invoke();
	}
}
