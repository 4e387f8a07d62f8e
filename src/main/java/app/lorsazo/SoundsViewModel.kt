package app.lorsazo

import androidx.lifecycle.viewModelScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import app.alarm4.SoundCountRepo
import app.audio2.AudioPlayerPool
import app.core.CategoryApplier
import events.SingleLiveEvent
import app.player.PlayerViewModel
import com.dorbenor.app.ui.model.SoundUiItem
import com.dorbenor.app.ui.sounds.SoundSelectionState
import kotlinx.coroutines.launch

class SoundsViewModel(

    val soundscapeRepo: SoundCountRepo,

    val deleteCustomSound: CategoryApplier,

    audioPlayer: AudioPlayerPool

) : PlayerViewModel(audioPlayer), SoundsEventHandler {

    val uiState: SoundSelectionState = SoundSelectionState(1)

    val events: SingleLiveEvent<Any> = SingleLiveEvent()

    /**
     * This is the same list as uiState.items, so adding or removing items changes the queue too.
     */
    override fun getQueue(): List<SoundUiItem>

        = uiState.items

    init {

        val audioAttributes = AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .setUsage(C.USAGE_MEDIA)
            .build()

        // The attributes are set on the shared player pool when this view model is created.
        audioPlayer.audioAttributes = audioAttributes

        audioPlayer.setRepeatMode(2)

        // Custom sounds are added in the background, so items stays empty until that load has
        // finished.
        viewModelScope.launch {
            reload()
        }

    }

    /** Back on the list (from the mixer, say), the soundscapes are read again, so one saved meanwhile shows. */
    override fun onResume() {
        viewModelScope.launch { reload() }
    }

    /** Replaces the list with the stored soundscapes; read first, so two loads never add twice. */
    private suspend fun reload() {
        val sounds = soundscapeRepo.customSounds()
        uiState.items.clear()
        uiState.items.addAll(sounds)
    }

}
