/*
 * Base view model that drives an audio player pool from a queue of sound items supplied by the
 * subclass and keeps those items' playing flags in step with the player. startPlayback resumes
 * loaded media or loads the items that are switched on, then fades in. A lifecycle pause pauses
 * everything and clears the flags, and stop releases the player.
 */
package app.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio2.AudioPlayerPool
import app.flow2.Lifecycle
import app.sound.SoundItem
import app.util3.AppHelpers
import com.dorbenor.app.ui.model.SoundUiItem
import kotlinx.coroutines.launch
import androidx.media3.common.AudioAttributes

abstract class PlayerViewModel(val audioPlayer: AudioPlayerPool) : ViewModel(), Lifecycle,
    ModelCallback {

    init {
        // Attributes and repeat mode are set once, before any media is loaded, so every later load
        // plays with them.
        val audioAttributes = AudioAttributes.Builder().setContentType(2).setUsage(1).build()
        audioPlayer.audioAttributes = audioAttributes
        audioPlayer.setRepeatMode(2)
    }

    override fun onResume() {}

    override fun onPause() {
        // Pausing does not release the player, so a later startPlayback can take the resume branch
        // while the pool still reports items.
        audioPlayer.pauseAll()
        AppHelpers.disableAll(getQueue())
    }

    fun stop() {
        audioPlayer.release()
    }

    abstract fun getQueue(): List<SoundItem>

    fun startPlayback() {
        viewModelScope.launch {
            // Flags are set before the player state is checked, so they are on even when the
            // player is already playing.
            AppHelpers.enableAll(getQueue())
            if (!audioPlayer.isPlaying) {
                if (audioPlayer.hasItems()) {
                    // Player was previously loaded but stopped
                    audioPlayer.resume()
                }
                else {
                    // First time open
                    val mediaItems = getQueue()
                        .filter(SoundItem::isOn)
                        .map(SoundItem::toMediaItem)
                    audioPlayer.playMediaItems(mediaItems)
                }
                // The 500 fade-in follows either branch, but only when the player was not already
                // playing.
                audioPlayer.fadeIn(500)
            }
        }
    }

    /** The queue's playing flags follow the player's: set when one plays, cleared when none does. */
    fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            AppHelpers.enableAll(getQueue())
        } else if (!audioPlayer.isPlaying) {
            AppHelpers.disableAll(getQueue())
        }
    }

    /** While the player plays, loads the queue's switched-on items again after the selection changed. */
    fun updatePlayback() {
        viewModelScope.launch {
            if (audioPlayer.isPlaying) {
                // The queue is filtered again so the new selection is loaded. While paused nothing
                // is reloaded here.
                audioPlayer.playMediaItems(getQueue().filter(SoundItem::isOn).map(SoundItem::toMediaItem))
            }
        }
    }

    suspend fun stopAfterDelay(disableAll: Boolean) {
        if (disableAll) {
            AppHelpers.disableAll(getQueue())
        }
        // Stop play back after a delay
        audioPlayer.fadeOut(500)
        audioPlayer.pauseAll()
    }

    override fun accept(item: SoundUiItem) {
        // takeIf gives null for an item that is already playing. So tapping a playing item or a
        // switched-on item stops the player, and only a switched-off idle item is played.
        val soundItem = item.takeIf { !it.isPlaying }
        viewModelScope.launch {
            if (soundItem == null || soundItem.isOn) {
                audioPlayer.stop()
            }
            else {
                // Item is not on
                audioPlayer.playSound(soundItem)
            }
        }
    }
}
