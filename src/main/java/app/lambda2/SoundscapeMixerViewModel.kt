package app.lambda2

import analytics2.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.alarm4.NightViewModel
import app.alarm4.PremiumStateManager
import app.alarm4.SoundCountRepo
import app.alarm5.FormattingResources
import app.audio2.AudioPlayerPool
import app.database.SoundScapeItem
import app.database.Soundscape
import app.database.SoundscapeAction
import app.player.PlayerViewModel
import app.sound.CustomSoundscapeItem
import app.sound.SoundItem
import com.dorbenor.app.ui.model.CustomSoundUiItem
import events.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * The soundscape mixer: picks sounds and their volumes into a custom soundscape, plays the mix, and
 * saves it under a name. [soundScapeId] 0 makes a new soundscape; another id edits that stored one.
 */
class SoundscapeMixerViewModel(
    val savedStateHandle: SavedStateHandle,
    val soundScapeId: Int,
    val soundscapeRepo: SoundCountRepo,
    val textResources: FormattingResources,
    audioPlayer: AudioPlayerPool,
    val premiumRepository: PremiumStateManager,
    val nightViewModel: NightViewModel,
    val analytics: AnalyticsTracker,
) : PlayerViewModel(audioPlayer) {

    val mixerState = SoundScapeState()

    /** One-off results for the screen: Default closes the mixer. */
    val pendingActions = SingleLiveEvent<SoundScapeMode>()

    init {
        // An existing soundscape comes back with its name, sounds and volumes.
        if (soundScapeId != 0) {
            viewModelScope.launch {
                val stored = soundscapeRepo.getSoundsByCategory(soundScapeId)
                mixerState.query.value = stored.name
                for (item in stored.items) {
                    @Suppress("UNCHECKED_CAST")
                    (mixerState.sounds as List<CustomSoundUiItem>).firstOrNull { it.customSound == item.sound }?.let {
                        it.setSelected(true)
                        it.volume = item.volume
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val selectedSounds: List<CustomSoundUiItem>
        get() = (mixerState.sounds as List<CustomSoundUiItem>).filter { it.isSelected() }

    /** The mix as it stands, under the name typed so far. */
    fun currentSoundscape(): Soundscape = Soundscape(
        (mixerState.query.value as String).trim(),
        mixerState.uniqueKey.value as Int,
        selectedSounds.map { SoundScapeItem(it.customSound, it.volume) },
        soundScapeId
    )

    /** The mix plays as one soundscape. */
    override fun getQueue(): List<SoundItem> =
        if (selectedSounds.isEmpty()) emptyList() else listOf(CustomSoundscapeItem(currentSoundscape()))

    /** A tap on a sound adds it to the mix (at half volume) or takes it out. */
    fun toggleSound(item: CustomSoundUiItem) {
        item.setSelected(!item.isSelected())
        if (item.isSelected() && item.volume.isNaN()) item.volume = 0.5f
        mixerState.dirty.value = true
    }

    fun setVolume(item: CustomSoundUiItem, volume: Float) {
        item.volume = volume
        mixerState.dirty.value = true
    }

    /** Starts or stops the mix. */
    fun setPlaying(playing: Boolean) {
        viewModelScope.launch {
            if (playing && selectedSounds.isNotEmpty()) audioPlayer.playSound(CustomSoundscapeItem(currentSoundscape())) else audioPlayer.stop()
        }
    }

    /** Stores the mix (a new row, or over the edited one) and closes the mixer. */
    fun save() {
        val soundscape = currentSoundscape()
        val dao = soundscapeRepo.appDatabase.soundscapeDao()
        viewModelScope.launch {
            rd.t1_2.U(SoundscapeAction(dao, soundscape, 0), dao.database, false, true)
            mixerState.dirty.value = false
            pendingActions.send(SoundScapeMode.Default)
        }
    }
}
