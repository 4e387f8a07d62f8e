/*
 * Turns media3 player callbacks into BetterMediaPlayer states on the wrapped item. A null state
 * from a playback event leaves the item's state unchanged.
 */
package app.audio2;

import com.caltevex.media.BetterMediaPlayer;

import androidx.media3.common.Player;

public final class MediaStateListener implements Player.Listener {
   public final MediaPlayerItem player;

   public MediaStateListener(MediaPlayerItem player) {
      this.player = player;
   }

   @Override
   public final void onPlaybackStateChanged(int playbackState) {
      BetterMediaPlayer.State state;
      // Under media3's codes, 2 is buffering and 3 is ready. Idle (1) never changes the state.
      if (playbackState == 2) {
         state = BetterMediaPlayer.State.Preparing;
      } else if (playbackState == 3) {
         state = BetterMediaPlayer.State.Ready;
      } else if (this.player.getState().isActive() && playbackState == 4) {
         this.player.getPlayer().getDuration();
         state = BetterMediaPlayer.State.Ended;
      } else {
         state = null;
      }

      if (state != null) {
         this.player.setState(state);
      }

   }

   @Override
   public final void onIsPlayingChanged(boolean playing) {
      MediaPlayerItem item = this.player;
      BetterMediaPlayer.State state;
      // Starting to play is recorded only when not already active.
      if (playing && !item.getState().isActive()) {
         state = BetterMediaPlayer.State.Playing;
      } else if (!playing && item.getState() != BetterMediaPlayer.State.Paused) {
         if (item.getState() != BetterMediaPlayer.State.Ended) {
            state = BetterMediaPlayer.State.Stopped;
         } else {
            state = item.getState();
         }
      } else {
         // The remaining cases are a stop while Paused, which stays Paused, and playing while
         // already active, which keeps the current state.
         state = !playing ? BetterMediaPlayer.State.Paused : item.getState();
      }

      item.setState(state);
   }
}
