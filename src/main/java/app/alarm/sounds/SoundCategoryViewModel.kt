package app.alarm.sounds

import androidx.lifecycle.viewModelScope
import app.alarm4.PremiumItemsUseCase
import app.alarm4.PremiumStateManager
import app.alarm5.FormattingResources
import app.audio2.AudioPlayerPool
import events.SingleLiveEvent
import app.main.screen.ThresholdValues
import app.player.PlayerViewModel
import app.selection.ItemSelector
import checkable.CheckAction
import app.sound.SoundItem
import com.dorbenor.app.ui.model.SoundUiItem
import app.settings.SelectedSounds
import app.settings.SettingsStore
import app.settings.SettingsStore as SettingsStoreImpl
import kotlinx.coroutines.launch

class SoundCategoryViewModel(
    val settings: SettingsStore,
    val textResources: FormattingResources,
    val premiumItemsRepository: PremiumItemsUseCase,
    val premiumRepository: PremiumStateManager,
    audioPlayer: AudioPlayerPool,
) : PlayerViewModel(audioPlayer), SoundsContract {
    val soundState = AlarmSoundsUiState()
    val timerController = SingleLiveEvent<SoundCategoryEvent>()
    val queue = ItemSelector({ soundState.categoryItems }, CheckAction())

    init {
        // The casts here and in saveSoundCategory need a SettingsStoreImpl. Any other
        // SettingsStore throws ClassCastException.
        val settingsImpl = settings as SettingsStoreImpl
        // A saved value that is not one of the thresholds falls back to the index of 65.
        val startingIndex = settingsImpl.volumeAlarm
            .let {
                val index = ThresholdValues.thresholds.indexOf(it)
                val hasIndex = index != -1
                // indexOf gives -1 for a missing value, and takeIf turns that into null so the
                // fallback applies.
                index.takeIf { hasIndex }
                    ?: ThresholdValues.thresholds.indexOf(65)
            }
        soundState.thresholdIndex.state.intValue = startingIndex
        val savedPlaying = settingsImpl.sessionsForNextRatingPrompt
        soundState.playing.value = savedPlaying
        // This uses the same rule as startup kind 1: null counts as more than one sound. It is set
        // synchronously so the state is right before the flow first emits.
        settingsImpl.alarmSettings
            .let {
                val maxSoundsLimit = 1
                val hasSoundsBesidesLogo = (it?.selectedCount ?: Int.MAX_VALUE) > maxSoundsLimit
                soundState.loading.value = hasSoundsBesidesLogo
            }
        // Each action gets its own launch because kinds 0 and 1 collect until the scope is
        // cancelled. In a single coroutine the second would never start.
        viewModelScope.launch {
            SoundStartupAction(
                kind = 0,
                owner = this@SoundCategoryViewModel,
            ).run()
        }
        viewModelScope.launch {
            SoundStartupAction(
                kind = 1,
                owner = this@SoundCategoryViewModel,
            ).run()
        }
    }

    /**
     * The queue always holds exactly one entry, the current category item.
     */
    override fun getQueue(): List<SoundItem> {
        return listOfNotNull(soundState.categoryItems.current)
    }

    /** Shows [items] with the stored selection checked, then saves the selection kept among them. */
    fun showSounds(items: List<SoundUiItem>) {
        val ids = (settings as SettingsStoreImpl).alarmSettings?.ids?.get(soundState.selectedCategory).orEmpty()
        items.forEach { it.isChecked = it.sound.id in ids }
        soundState.categoryItems[soundState.selectedCategory] = items
        saveSoundCategory()
    }

    /**
     * A tap on a sound: a locked one asks for premium; any other is selected (alone, unless several
     * are mixed), saved and previewed.
     */
    fun onSoundClicked(item: SoundUiItem) {
        if (!item.isEnabled) {
            timerController.send(SoundCategoryEvent.PremiumRequired)
            return
        }
        if (!soundState.isLoading) {
            soundState.categoryItems[soundState.selectedCategory]?.forEach { it.isChecked = false }
        }
        item.isChecked = !soundState.isLoading || !item.isChecked
        saveSoundCategory()
        accept(item)
    }

    /**
     * The selection is pruned against the selected category before it is stored.
     */
    fun saveSoundCategory() {
        val soundState = soundState
        val sounds = SelectedSounds.pruneSelection(
            newSounds = soundState.categoryItems,
            soundCategory = soundState.selectedCategory,
        )
        (settings as SettingsStoreImpl)
            .alarmSettings = sounds
    }

}
