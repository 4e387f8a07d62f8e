/*
 * Backs the alarm sound picker: sounds grouped by category, which of them are checked, whether
 * several may be mixed, the volume threshold index and the snooze label, all held in soundState.
 * On creation it reads the stored settings. It then starts coroutines that reload the list when
 * premium status changes, follow the stored selection and follow the snooze length. Taps change
 * the check marks in soundState's groups. Sound taps and each reload then call saveSoundCategory,
 * and the stored value feeds back into multipleSelected through the selection watcher.
 */
@file:Suppress("UNCHECKED_CAST")

package app.alarm.sounds

import androidx.lifecycle.viewModelScope
import app.flows.propertyStateFlow
import com.dorbenor.app.R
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
import androidx.compose.runtime.MutableState
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.model.sound.AlarmSound
import app.sound.SoundItem2

class SoundCategoryViewModel(
    val settings: SettingsStore,
    val textResources: FormattingResources,
    val premiumItemsRepository: PremiumItemsUseCase,
    val premiumRepository: PremiumStateManager,
    audioPlayer: AudioPlayerPool,
) : PlayerViewModel(audioPlayer), SoundsContract, SoundItemListener {
    val soundState = SoundsUiState(0)
    /**
     * Carries one-off events to the screen; PremiumRequired is sent from here and from
     * SoundStartupAction.
     */
    val timerController = SingleLiveEvent<SoundCategoryEvent>()
    /**
     * The selector reads the groups through a lambda, so it works on the map as it is at call
     * time, not on a snapshot taken here.
     */
    val queue = ItemSelector({ soundState.soundGroups() }, CheckAction())

    init {
        val settingsImpl = settings as SettingsStoreImpl
        // A saved value that is not one of the thresholds falls back to the index of 65.
        val startingIndex = settingsImpl.volumeAlarm
            .let {
                val index = ThresholdValues.thresholds.indexOf(it)
                val hasIndex = index != -1
                index.takeIf { hasIndex }
                    ?: ThresholdValues.thresholds.indexOf(65)
            }
        soundState.thresholdIndex.state.intValue = startingIndex
        val savedPlaying = settingsImpl.alarmFadeIn
        soundState.playing.value = savedPlaying
        settingsImpl.alarmSettings
            .let {
                val maxSoundsLimit = 1
                // A missing stored selection counts as several: null gives Int.MAX_VALUE, which
                // exceeds 1, while a stored count of 1 gives false.
                val hasSoundsBesidesLogo = (it?.selectedCount ?: Int.MAX_VALUE) > maxSoundsLimit
                soundState.multipleSelected.value = hasSoundsBesidesLogo
            }
        // Each job gets its own coroutine because collect suspends while its flow runs; in a
        // single coroutine the second job would wait behind the first. Both stop when
        // viewModelScope is cancelled.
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
        // The snooze control's label: the stored snooze length as a plural of its minutes, as
        // SoundsGroupLoader's snooze kind words it.
        viewModelScope.launch {
            propertyStateFlow(settings) { it.alarmSnooze }.collect { snooze ->
                val minutes = snooze.minutes
                (soundState.snoozeLabel as MutableState<String>).value =
                    textResources.getPluralString(arrayOf<Any>(minutes), R.plurals._0025d_MINS, minutes)
            }
        }
    }

    override fun getQueue(): List<SoundItem> {
        // The queue holds at most one sound: the first checked item of the shown category. It is
        // empty when that category has no group or nothing is checked.
        return listOfNotNull(soundState.soundGroups()[soundState.currentCategory()]?.firstOrNull { it.isChecked })
    }

    /**
     * Shows [items] under their categories with the stored selection checked, on the stored category,
     * then saves the selection kept among them.
     */
    fun showSounds(items: List<SoundUiItem>) {
        val selection = (settings as SettingsStoreImpl).alarmSettings
        val groups = soundState.soundGroups()
        // Clearing first drops categories that no longer have any sounds in items.
        groups.clear()
        // groupBy keeps the order in which categories first appear in items. The casts throw
        // ClassCastException for a sound that is not an AlarmSound wrapped in SoundItem2.
        for ((category, sounds) in items.groupBy { ((it.sound as SoundItem2).sound as AlarmSound).category }) {
            val ids = selection?.ids?.get(category).orEmpty()
            sounds.forEach { it.isChecked = it.sound.id in ids }
            groups[category] = sounds
        }
        // The stored category is shown only if it still has sounds; otherwise the current category
        // stays as it was.
        selection?.category?.takeIf { it in groups }?.let { (soundState.selectedCategory as MutableState<SoundCategory>).value = it }
        saveSoundCategory()
    }

    /**
     * A tap on a category tab shows that category, with its stored selection checked; several sounds
     * stored there turn mixing on.
     */
    fun onCategorySelected(category: SoundCategory) {
        // Reselecting the shown tab returns early, so check marks changed there are not reset from
        // storage.
        if (soundState.currentCategory() == category) return
        (soundState.selectedCategory as MutableState<SoundCategory>).value = category
        val ids = (settings as SettingsStoreImpl).alarmSettings?.ids?.get(category).orEmpty()
        // Unlike the startup check, this counts only the ids stored for this one category.
        soundState.multipleSelected.value = ids.size > 1
        soundState.soundGroups()[category]?.forEach { it.isChecked = it.sound.id in ids }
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
        if (!soundState.isShuffleEnabled()) {
            soundState.soundGroups()[soundState.currentCategory()]?.forEach { it.isChecked = false }
        }
        // With mixing off, every sound was just unchecked and this one is checked. With mixing on,
        // the tap toggles it: a sound that was already checked becomes unchecked.
        item.isChecked = !soundState.isShuffleEnabled() || !item.isChecked
        // Storage is updated for the tap before the item is handed to accept.
        saveSoundCategory()
        accept(item)
    }

    /**
     * Stores what SelectedSounds.pruneSelection keeps of all groups for the current category, in
     * alarmSettings, the property the kind 1 watcher in SoundStartupAction follows.
     */
    fun saveSoundCategory() {
        val soundState = soundState
        val sounds = SelectedSounds.pruneSelection(
            newSounds = soundState.soundGroups(),
            soundCategory = soundState.currentCategory(),
        )
        (settings as SettingsStoreImpl)
            .alarmSettings = sounds
    }

}
