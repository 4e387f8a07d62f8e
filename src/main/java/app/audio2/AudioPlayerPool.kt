package app.audio2

import android.content.Context

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import app.chart.ComposeLambda

import app.base.ThreadGuard as MainThreadGuard

import app.sound.SoundItem

import app.ui.util2.ViewUtils

import kotlin.math.roundToLong

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

import util.math.LerpUtils

class AudioPlayerPool(val context: Context) {
  val players = ArrayList<ExoPlayerDelegate>()

  val volumeFlow = MutableStateFlow(0L)

  /**
   * Emits the current volumes of all players whenever [volumeFlow] changes.
   */
  val volumeStateHolder: Flow<List<Float>> = volumeFlow.map { getVolumes() }

  var audioAttributes: AudioAttributes = AudioAttributes.Builder()
    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
    .setUsage(C.USAGE_MEDIA)
    .build()
    set(value) {
      field = value

      for (p in players) {
        p.setAudioAttributes(value, true)
      }
    }

  private var repeatMode = Player.REPEAT_MODE_ALL

  var composeLambda: ComposeLambda? = null

  /** Told each player's id and playing state when that player starts or stops. */
  @JvmField
  var volumeJob: ((Int, Boolean) -> Unit)? = null

  /** Tells [listener] the playing state whenever a player starts or stops (through volumeJob). */
  fun setOnIsPlayingChangedListener(listener: (Boolean) -> Unit) {
    volumeJob = { _, isPlaying -> listener(isPlaying) }
  }

  /**
   * Grows the pool to at least [count] players. Must be called on the main thread.
   */
  fun ensurePlayers(count: Int) {
    MainThreadGuard.assertMainThread()

    // Counts outside 1..32 throw, including an empty list passed to setVolumes.
    require(count in 1..32) { "ensureMediaPlayers count:$count" }

    while (players.size < count) {
      val player = ExoPlayer.Builder(context).build().apply {
        addListener(PositionListener(this@AudioPlayerPool))
        // New players copy the pool's current repeat mode and attributes, so they match existing
        // ones.
        repeatMode = this@AudioPlayerPool.repeatMode
        setAudioAttributes(this@AudioPlayerPool.audioAttributes, true)
      }

      val exoDelegate = ExoPlayerDelegate(context, player)
      exoDelegate.addListener(PlayingListener(this, exoDelegate))

      players.add(exoDelegate)
    }
  }

  fun findPlayerById(id: Int) =
    players.find { it.playerId == id }

  fun getPlayerById(id: Int) =
    requireNotNull(findPlayerById(id)) { "No audio player for id:$id, players:${describePlayers()}" }

  fun getVolumes() =
    players.map { it.volume }

  fun isAnyPlaying() = players.any { it.isPlaying }

  /** True while any player of the pool plays. */
  val isPlaying: Boolean
    get() = isAnyPlaying()

  /** Whether a player still holds a sound: loaded and paused, not stopped. */
  fun hasItems() = players.any { it.playerId != -1 }

  /** Plays again every player that still holds a sound. */
  fun resume() {
    for (p in players) {
      if (p.playerId != -1) p.play()
    }
  }

  /** Stops every player; each becomes free for the next sound. */
  fun stop() = stopExcept(emptyList())

  /** Plays [sound] with each layer at its stored volume. */
  fun playSound(sound: SoundItem) = playSound(sound) { _, volume -> volume }

  /** Stops what plays and loads each item into a player of its own, numbered by position. */
  fun playMediaItems(mediaItems: List<MediaItem>) {
    stop()
    mediaItems.forEachIndexed { index, mediaItem ->
      if (players.none { it.playerId == -1 }) {
        ensurePlayers(players.size + 1)
      }
      startOrReuse(index, 1f, mediaItem)
    }
  }

  fun pauseAll() {
    for (p in players) {
      p.pause()
    }
  }

  fun playSound(sound: SoundItem, initVolume: (Int, Float) -> Any?) {
    // stop() resets each player's playerId to -1, freeing it for startOrReuse.
    stopExcept(sound.offsets.toList())

    // Each layer starts at the volume that initVolume gives for its index and stored volume.
    sound.attach { index, resId, volume ->
      play(index, initVolume(index, volume) as Float, resId)
      // StateFlow drops equal values, so bumping a counter forces volumeStateHolder to re-emit.
      volumeFlow.value++
    }
  }

  fun play(playerId: Int, volume: Float, rawId: Int) {
    val mediaItem = ViewUtils.rawResourceUri(rawId)

    // Grow by one so first() in startOrReuse finds a free player; ensurePlayers throws once the
    // pool holds 32.
    if (players.none { it.playerId == -1 }) {
      ensurePlayers(players.size + 1)
    }
    startOrReuse(playerId, volume, mediaItem)
  }

  private fun startOrReuse(id: Int, volume: Float, mediaItem: MediaItem) {
    players.first { it.playerId == -1 }.run {
      playerId = id
      setMediaItem(mediaItem)
      prepare()
      play()
      setVolume(volume)
    }
  }

  fun release() {
    for (p in players) {
      // Guarded per call so one failing player does not stop the rest from being released.
      runCatching {
        if (p.isPlaying) p.stop()
      }
      runCatching {
        p.release()
      }
    }
    players.clear()
  }

  fun setRepeatMode(repeatMode: Int) {
    this.repeatMode = repeatMode
    for (p in players) {
      p.repeatMode = repeatMode
    }
  }

  fun setVolumes(volumes: List<Float>) {
    ensurePlayers(volumes.size)

    for ((p, amp) in players.zip(volumes)) {
      p.volume = amp
    }
  }

  fun stopExcept(except: List<Int>) {
    for (p in players) {
      if (p.playerId !in except) {
        p.stop()
      }
    }
  }

  fun describePlayers() =
    "[" + players.joinToString("|", transform = { if (it.isPlaying) "Y" else "-" }) + "]"

  suspend fun fadeIn(durationMs: Long, persistedVolume: List<Float>) {
    if (players.isEmpty()) return

    val steps = 11
    val dt = durationMs.toFloat() / steps
    for (i in 0 until steps) {
      // f runs 0.0 to 1.0 over 11 steps; durationMs 1100 gives 100 ms per step.
      val f = 0.1f * i

      for ((p, persistedAmp) in players.zip(persistedVolume)) {
        p.volume = LerpUtils.lerp(0f, persistedAmp, f)
      }
      delay(dt.roundToLong())
    }
  }

  /** Fades every player in from silence to the volume it plays at now. */
  suspend fun fadeIn(durationMs: Long) = fadeIn(durationMs, getVolumes())

  suspend fun fadeOut(durationMs: Long) {
    if (players.isEmpty()) return
    // Captured once so each step scales from the starting volume instead of compounding.
    val startingAmps = getVolumes()
    val steps = 11
    val dt = durationMs.toFloat() / steps
    for (i in 0 until steps) {
      // f falls from about 0.91 (10/11) to 0, so the last step silences every player.
      val f = 0.09090909f * (steps - 1 - i)

      for ((p, persistedAmp) in players.zip(startingAmps)) {
        // Fade from the volume at the start of the fade down to 0.
        p.volume = LerpUtils.lerp(0f, persistedAmp, f)
      }
      delay(dt.roundToLong())
    }
  }
}
