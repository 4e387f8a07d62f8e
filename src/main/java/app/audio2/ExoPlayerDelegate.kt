package app.audio2

import android.content.Context

import androidx.media3.exoplayer.ExoPlayer

/**
 * Forwards every [ExoPlayer] call to [exoPlayer] and remembers the id of the sound it plays in
 * [playerId], which is -1 while the player is free.
 */
class ExoPlayerDelegate(context: Context, val exoPlayer: ExoPlayer) : ExoPlayer by exoPlayer {
  var playerId = -1

  /**
   * Clearing playerId first marks this player as free for the pool to reuse.
   */
  override fun stop() {
    playerId = -1
    exoPlayer.stop()
  }
}
