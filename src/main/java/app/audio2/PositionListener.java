package app.audio2;

import android.os.SystemClock;

import flow.MutableStateFlow;

import player.PlayerListener;

public final class PositionListener implements PlayerListener {
   public final AudioPlayerPool player;

   public PositionListener(AudioPlayerPool player) {
      this.player = player;
   }

   @Override
   public final void onPlaybackStateChanged(int playbackState) {
      MutableStateFlow stateFlow = this.player.volumeFlow;
      // elapsedRealtime is monotonic, so the stored time does not jump when the wall clock
      // changes.
      Long now = SystemClock.elapsedRealtime();
      stateFlow.updateState(null, now);
   }
}
