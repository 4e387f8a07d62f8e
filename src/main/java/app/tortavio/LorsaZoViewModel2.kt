/*
 * Holds the state of the sleep sound picker and answers its list's listener callbacks. On creation
 * it starts three loading coroutines and seeds the duration options. A click on an item either
 * posts an upgrade result through events, or plays the sound, moves the checked item through
 * itemSelector and saves the pruned selection to settings.
 */
package app.tortavio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.alarm2.AlarmHandler
import app.alarm4.NightAudioRepo
import app.alarm5.FormattingResources
import app.core.PremiumSleepAidResolver
import app.core.SoundscapeScreenState
import app.settings.SelectedSounds
import app.settings.SleepSoundSource
import checkable.CheckAction
import events.SingleLiveEvent
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.model.sound.LorsaZoDuration
import com.dorbenor.app.ui.sounds.lorsazo.LorsaZoPickerUiState
import com.dorbenor.app.ui.model.SoundUiItem
import kotlinx.coroutines.launch
import app.theme2.SettingsLorsaZoCustom
import app.theme2.SettingsLorsaZoOriginals
import app.selection.ItemSelector
import lorsazo.PickerResult

class LorsaZoViewModel2(
    val nightAudioRepository: NightAudioRepo,
    val settings: SleepSoundSource,
    val sleepAidDurationUseCase: PremiumSleepAidResolver,
    val alarmHandler: AlarmHandler,
    val soundsUiUseCase: SoundscapeScreenState,
    textResources: FormattingResources,
) : ViewModel(), LorsaZoItemListener {

    val uiState = LorsaZoViewModel()
    val events = SingleLiveEvent<PickerResult>()
    /**
     * The selector gets a lambda rather than the map itself, so each select call reads the current
     * soundPlayerState.
     */
    val itemSelector = ItemSelector({ uiState.soundPlayerState }, CheckAction())

    init {
        // The three loads run at the same time and are cancelled together with the view model, and
        // they can finish in any order.
        viewModelScope.launch { LorsaZoLoadCoroutine(this@LorsaZoViewModel2, 0).run() }
        viewModelScope.launch { LorsaZoLoadCoroutine(this@LorsaZoViewModel2, 1).run() }
        viewModelScope.launch { LorsaZoLoadCoroutine(this@LorsaZoViewModel2, 2).run() }

        // Only the duration matching the current default starts checked.
        val initialSelections = textResources.toDurationOptions(LorsaZoDuration.values())
            .onEach { it.isChecked = it.payload == sleepAidDurationUseCase.getDefaultDuration() }

        // The list is published only after every option's checked flag has been set, so observers
        // never see a half-updated selection.
        uiState.selection.value = initialSelections
    }

    override fun onCreateSoundscape() {
        events.post(UpgradeFromOriginAlt(SettingsLorsaZoCustom.INSTANCE))
    }

    /**
     * Removal follows the same path as selection, so removing an active sound posts the upgrade
     * event instead of changing the selection.
     */
    override fun onSoundRemoved(uiItem: SoundUiItem) { onSoundSelected(uiItem) }

    // Plays the checked sound of the category once its sounds are available.
    fun playCheckedSound(category: SoundCategory) {
        val state = uiState
        // Nothing plays when the category has no entry or none of its items is checked, and if
        // several items are checked the first one plays.
        if (state.soundPlayerState.containsKey(category)) {
            val items = state.soundPlayerState[category]
            if (items != null) {
                val checkedItem = items.firstOrNull { it.isChecked }
                if (checkedItem != null) {
                    nightAudioRepository.playSound(checkedItem.sound)
                }
            }
        }
    }

    override fun onDismiss() {
        uiState.screen.value = LorsaZoPickerUiState.Screen.Durations
    }

    override fun onRetry() {
        val state: SoundsUiState = uiState
        // Sets initialized to the opposite of isEnabled, then sends the isEnabled value, which
        // this method does not change, to the repository and to settings.
        state.initialized.value = !state.isEnabled.value
        nightAudioRepository.setLorsaZoPlaying(state.isEnabled.value)
        settings.isLorsaZoEnabled = state.isEnabled.value
    }

    override fun onCategoryChanged(category: SoundCategory) {
        val state: SoundsUiState = uiState
        state.setSelectedCategory(category)
        playCheckedSound(category)
        // Pruning reads selectedCategory after the setter has run, so the newly chosen category is
        // the one that gets saved.
        settings.lorsaZoSound = SelectedSounds.pruneSelection(state.soundPlayerState, state.selectedCategory)
    }

    override fun onSoundSelected(uiItem: SoundUiItem) {
        if (uiItem.sound.isActive) {
            events.post(UpgradeFromOriginAlt(SettingsLorsaZoOriginals.INSTANCE))
        } else {
            val state: SoundsUiState = uiState
            // The clicked sound plays at once, before the selector updates the checked item and
            // playCheckedSound plays whichever item is checked after that.
            nightAudioRepository.playSound(uiItem.sound)
            itemSelector.select(uiItem, state.selectedCategory)
            playCheckedSound(state.selectedCategory)
            settings.lorsaZoSound = SelectedSounds.pruneSelection(state.soundPlayerState, state.selectedCategory)
        }
    }
}
