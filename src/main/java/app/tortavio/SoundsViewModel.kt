/*
 * Drives the sounds screen. It owns a SoundsUiState, starts two background jobs that load presets
 * and track restriction updates, and turns LorsaZoListener events into state changes, saved
 * settings or navigation events. Choosing a category or sound updates the item selector and the
 * state, may update playback, and writes the pruned selection back to settings. Actions that need
 * another screen are posted to navigationEvents for the UI to consume. settings is cast to
 * SettingsStore throughout, so it must be that type.
 */
package app.tortavio

import androidx.lifecycle.viewModelScope
import app.audio2.AudioPlayerPool
import checkable.CheckAction
import app.core.SoundscapeScreenState
import app.player.PlayerViewModel
import app.selection.ItemSelector
import app.settings.SelectedSounds
import app.theme2.SettingsLorsaZoCustom
import app.theme2.SettingsLorsaZoOriginals
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.sound.AbstractSoundscape
import app.sound.SoundItem
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.ui.model.SoundUiItem
import events.SingleLiveEvent
import kotlinx.coroutines.launch

class SoundsViewModel(
    val settings: SleepSoundSource,
    val soundsUseCase: SoundscapeScreenState,
    audioPlayer: AudioPlayerPool,
    initialCategory: SoundCategory
) : PlayerViewModel(audioPlayer), LorsaZoListener {

    /**
     * The queue is every sound list in the map, flattened across all categories into one list.
     */
    override fun getQueue(): List<SoundItem>
        = this.uiState.soundPlayerState.values.flatten()

    /**
     * selectables is a lambda, so uiState, declared below, is read only when the selector calls
     * it, not during construction.
     */
    val itemSelector = ItemSelector(
        selectables = { this.uiState.soundPlayerState },
        stateChangeAction = CheckAction()
    )

    val uiState = SoundsUiState()

    val navigationEvents = SingleLiveEvent<LorsaZoNavAction>()

    init {
        val store = settings as SettingsStore
        val enabled = store.isLorsaZoEnabled
        uiState.initialized.value = enabled
        // Both jobs run in viewModelScope and are cancelled with the ViewModel: id 0 loads
        // presets, and id 1 collects restriction updates.
        viewModelScope.launch { SoundsBackgroundJob(this@SoundsViewModel, 0).run() }
        viewModelScope.launch { SoundsBackgroundJob(this@SoundsViewModel, 1).run() }
        // Originals is treated as the default: when it is requested, the category saved in
        // lorsaZoSound is used instead, while a request for Custom stays Custom.
        var selectedCategory = initialCategory
        if (selectedCategory == SoundCategory.Originals) {
            selectedCategory = store.lorsaZoSound.category
        }
        uiState.setSelectedCategory(selectedCategory)
        audioPlayer.setOnIsPlayingChangedListener { isPlaying -> onIsPlayingChanged(isPlaying) }

    }

    override fun onCreateSoundscape() {
        navigationEvents.post(UpgradeFromOrigin(SettingsLorsaZoCustom.INSTANCE))
    }

    override fun onSoundRemoved(uiItem: SoundUiItem) {
        // Active sounds lead to the Originals settings screen instead of changing the selection.
        if (uiItem.sound.isActive) {
            navigationEvents.post(UpgradeFromOrigin(SettingsLorsaZoOriginals.INSTANCE))
            return
        }

        val ui = uiState
        itemSelector.toggle(uiItem, ui.storedCategory())
        // updatePlayback runs only when switchCategory reports true for the stored category.
        if (ui.switchCategory(ui.storedCategory())) {
            updatePlayback()
        }
        val v = ui.soundPlayerState
        val category = ui.selectedCategory
        // The toggle above used storedCategory (categoryState), while the saved selection is
        // pruned for selectedCategory (currentCategory); these differ after applyCategory.
        val mutable = SelectedSounds.pruneSelection(v, category)
        (settings as SettingsStore).lorsaZoSound = mutable
    }

    override fun onBackPressed() {
        navigationEvents.post(SimpleNavAction.Alternate)
    }

    override fun onDismiss() {
        navigationEvents.post(SimpleNavAction.Third)
    }

    override fun onRetry() {
        val store = settings as SettingsStore
        // Each call flips the stored flag instead of setting it, then copies the new value into
        // initialized, which feeds isEnabled.
        store.isLorsaZoEnabled = !store.isLorsaZoEnabled
        val newValue = store.isLorsaZoEnabled
        uiState.initialized.value = newValue
    }

    override fun onCategoryChanged(category: SoundCategory) {
        val ui = uiState
        ui.setSelectedCategory(category)
        if (ui.switchCategory(category)) {
            updatePlayback()
        }
        val v = ui.soundPlayerState
        val category2 = ui.selectedCategory
        val mutable = SelectedSounds.pruneSelection(v, category2)
        (settings as SettingsStore).lorsaZoSound = mutable
    }

    override fun onSoundSelected(uiItem: SoundUiItem) {
        if (uiItem.sound.isActive) {
            navigationEvents.post(UpgradeFromOrigin(SettingsLorsaZoOriginals.INSTANCE))
            return
        }

        // In the Custom category a tap opens the editor for that soundscape; the cast requires
        // Custom items to hold an AbstractSoundscape.
        if (uiState.storedCategory() == SoundCategory.Custom) {
            val soundscape = uiItem.sound as AbstractSoundscape
            navigationEvents.post(EditCustomSoundAction(soundscape.id))
            return
        }

        // Sounds in other categories go through onSoundRemoved, which toggles the item and saves
        // the selection.
        onSoundRemoved(uiItem)
    }
}
