/*
 * Holds the preset sounds shown on the free sounds screen and plays them through audioPlayer,
 * toggling one item at a time. uiState is filled once at construction, item clicks toggle
 * playback, onPause clears the flags and stops playback, and onCleared releases the player.
 */
package app.ui.freesounds

import androidx.lifecycle.ViewModel

import app.graphics.ComposeColor

import app.audio2.MediaPlayerController
import app.flow2.Lifecycle
import app.main.screen.PresetSounds
import app.util3.AppHelpers
import app.resources.ResourceProvider
import app.selection.ItemSelector
import com.dorbenor.app.ui.model.SoundUiItem
import app.sound.MetadataLoader
import app.sound.SoundItem2
import app.sound.SoundItemFactory
import events.SingleLiveEvent
import congrats.CongratsEvent

class FreeSoundsViewModel(
    val audioPlayer: MediaPlayerController,
    resources: ResourceProvider,
    soundUiUtil: MetadataLoader
) : ViewModel(), Lifecycle, ComposeScreens {

    val uiState: ItemSelector = ItemSelector().apply {
        this.soundUiUtil = soundUiUtil
        items = PresetSounds.presetSounds.map {
            SoundItemFactory.createSoundItem(it, soundUiUtil, true)
        }.map {
            SoundUiItem(it, null, ComposeColor.Default)
        }
    }

    override fun onCleared() {
        audioPlayer.releaseAll()
    }

    override fun onItemClicked(uiItem: SoundUiItem) {
        if (uiItem.isPlaying) {
            uiItem.isPlaying = false
            audioPlayer.stopPlayback()
        } else {
            // Other items are cleared before this one is marked as playing; the cast requires
            // uiState.items to be an ArrayList, otherwise it throws.
            AppHelpers.disableAll(uiState.items as ArrayList<*>)
            uiItem.isPlaying = true
            // Throws ClassCastException if the item's sound is not a SoundItem2.
            audioPlayer.play((uiItem.sound as SoundItem2).sound)
        }
    }

    override fun onResume() {
        // Not implemented
    }

    override fun onPause() {
        AppHelpers.disableAll(uiState.items as ArrayList<*>)
        audioPlayer.stopPlayback()
    }

    val events = SingleLiveEvent<CongratsEvent>()
}
