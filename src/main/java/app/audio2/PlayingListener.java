package app.audio2;

import app.ui.composables.ComposeLambda;

import player.PlayerListener;

public final class PlayingListener implements PlayerListener {
   public final AudioPlayerPool player;
   public final ExoPlayerDelegate handler;

   public PlayingListener(AudioPlayerPool player, ExoPlayerDelegate handler) {
      this.player = player;
      this.handler = handler;
   }

   @Override
   public final void onPlayingChanged(boolean playing) {
      ComposeLambda job = this.player.volumeJob;
      // With no job set, playing changes are dropped. playerId tells the job which player changed.
      if (job != null) {
         job.invoke(this.handler.playerId, playing);
      }

   }
}
