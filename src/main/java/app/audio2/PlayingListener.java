/*
 * Forwards each change in whether the player is playing to the pool's volumeJob, tagged with this
 * delegate's player id.
 */
package app.audio2;

import kotlin.jvm.functions.Function2;

import androidx.media3.common.Player;

public final class PlayingListener implements Player.Listener {
   public final AudioPlayerPool player;
   public final ExoPlayerDelegate handler;

   public PlayingListener(AudioPlayerPool player, ExoPlayerDelegate handler) {
      this.player = player;
      this.handler = handler;
   }

   @Override
   public final void onIsPlayingChanged(boolean playing) {
      Function2<? super Integer, ? super Boolean, ?> job = this.player.volumeJob;
      // If volumeJob is unset, the change is dropped.
      if (job != null) {
         job.invoke(this.handler.getPlayerId(), playing);
      }

   }
}
