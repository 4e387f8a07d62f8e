package app.lambda2

import analytics2.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.room.util.performSuspending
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
import com.dorbenor.app.model.sound.CustomSoundCategory
import com.dorbenor.ui.dialog.DialogButtonType
import com.dorbenor.app.ui.model.CustomSoundUiItem
import com.dorbenor.app.ui.model.wrapWithDefaults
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
) : PlayerViewModel(audioPlayer), SoundScapeSource {

    val mixerState = SoundScapeState()

    /** One-off results for the screen: Default closes the mixer, Alternate opens the upgrade sheet. */
    val pendingActions = SingleLiveEvent<SoundScapeMode>()

    init {
        // Without premium the mixer stays locked under the upgrade overlay.
        viewModelScope.launch {
            premiumRepository.premiumFlow.collect { mixerState.locked.value = !it }
        }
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

    /** The mix plays as one soundscape, as the player's sound items hold it. */
    override fun getQueue(): List<SoundItem> =
        if (selectedSounds.isEmpty()) emptyList() else listOf(CustomSoundscapeItem(currentSoundscape()).wrapWithDefaults())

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
            performSuspending(dao.database, false, true, SoundscapeAction(dao, soundscape, 0))
            mixerState.dirty.value = false
            pendingActions.send(SoundScapeMode.Default)
        }
    }

    override fun onOpenMixScreenClicked() {
        mixerState.selected.value = true
    }

    override fun onCloseMixerClicked() {
        mixerState.selected.value = false
    }

    override fun onBottomSheetClosed() {
        mixerState.selected.value = false
    }

    /** A new name marks the mix as changed. */
    override fun onTitleChanged(title: String) {
        mixerState.query.value = title
        mixerState.setFavorite(true)
    }

    /** A tap adds a sound while the mix holds fewer than ten (canAdd), or takes it out. */
    override fun onSoundClicked(item: CustomSoundUiItem) {
        if (item.isSelected() || mixerState.canAdd.value as Boolean) toggleSound(item)
    }

    override fun onVolumeChanged(item: CustomSoundUiItem, volume: Float) = setVolume(item, volume)

    override fun onRemoveSoundClicked(item: CustomSoundUiItem) {
        item.setSelected(false)
        mixerState.dirty.value = true
    }

    /** The grid shows the sounds of [category] only, in their order; All (the one category so far) shows every sound. */
    override fun onCategoryChanged(category: CustomSoundCategory) {
        mixerState.category.value = category
        val filtered = if (category == CustomSoundCategory.All) mixerState.sounds else emptyList<CustomSoundUiItem>()
        mixerState.visibleSounds.clear()
        mixerState.visibleSounds.addAll(filtered)
    }

    /** Plays the mix, or stops it while it plays. */
    override fun onPlayerActionClicked() = setPlaying(!audioPlayer.isPlaying)

    override fun onSaveClicked() = save()

    override fun onSaveMixClicked() = save()

    override fun onDeleteClicked() {
        mixerState.loading.value = true
    }

    override fun onDismissDeleteConfirmationRequest() {
        mixerState.loading.value = false
    }

    /** The destructive button deletes the stored soundscape (a new one has none) and closes the mixer. */
    override fun onDeleteConfirmationClicked(button: DialogButtonType) {
        mixerState.loading.value = false
        if (button != DialogButtonType.Destructive) return
        val dao = soundscapeRepo.appDatabase.soundscapeDao()
        val soundscape = currentSoundscape()
        viewModelScope.launch {
            audioPlayer.stop()
            if (soundScapeId != 0) performSuspending(dao.database, false, true, SoundscapeAction(dao, soundscape, 1))
            pendingActions.send(SoundScapeMode.Default)
        }
    }

    override fun onUpgradeClicked() {
        pendingActions.send(SoundScapeMode.Alternate)
    }
}
