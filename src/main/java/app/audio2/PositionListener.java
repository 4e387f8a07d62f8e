/*
 * On every playback-state change, whatever the new state, stores the current time in the pool's
 * volume flow as a change signal.
 */
package app.audio2;

import android.os.SystemClock;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.media3.common.Player;

public final class PositionListener implements Player.Listener {
   public final AudioPlayerPool player;

   public PositionListener(AudioPlayerPool player) {
      this.player = player;
   }

   @Override
   public final void onPlaybackStateChanged(int playbackState) {
      MutableStateFlow stateFlow = this.player.getVolumeFlow();
      // elapsedRealtime counts from boot, so changes to the wall clock don't affect it.
      Long now = SystemClock.elapsedRealtime();
      stateFlow.setValue(now);
   }
}
