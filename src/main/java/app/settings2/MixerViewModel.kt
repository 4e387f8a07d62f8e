/*
 * Backs the gentle-awakening sound settings screen. At construction it copies the saved volume
 * index, playing flag, duration and enabled flag from the settings store into the shared
 * SoundSettingsState, then starts three MixerInitCoroutine jobs. The click handlers and SaveLambda
 * change that same state object. withSave then writes the pruned selection back to the store, so
 * the store follows the state after each change that goes through it.
 */
package app.settings2

import app.alarm4.PremiumStateManager
import androidx.lifecycle.viewModelScope
import app.audio2.AudioPlayerPool
import checkable.CheckAction
import checkable.ItemUpdater
import checkable.ToggleAction
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.ui.model.SoundUiItem
import app.core.SoundscapeScreenState
import events.SingleLiveEvent
import holder.IntValueHolder
import kotlinx.coroutines.launch
import app.player.PlayerViewModel
import app.player.ModelCallback
import app.sound.SoundItem
import app.main.screen.SwitchedSupplier
import app.main.screen.ThresholdValues
import app.selection.ItemSelector
import app.settings.SelectedSoundsFactory
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.help.ui.ScreenActionReference

class MixerViewModel(
    val settings: SleepSoundSource,
    val soundsUiUseCase: SoundscapeScreenState,
    val premiumRepository: PremiumStateManager,
    audioPlayer: AudioPlayerPool,
) : PlayerViewModel((audioPlayer)), ModelCallback, SoundsNavigator {

    val state: SoundSettingsState = SoundSettingsState()

    val events =
        SingleLiveEvent<SoundsAction>()
    val categorySelector = ItemSelector(
        mapOf<SoundCategory, ItemUpdater>(
            SoundCategory.Originals to ToggleAction(),
            SoundCategory.Custom to CheckAction()
        ),
        SwitchedSupplier(this, 23)
    )

    init {
        // settings must be a SettingsStore, or this cast throws and construction fails.
        val store = settings as SettingsStore

        // Map the saved volume to its threshold index, falling back to the index of 65.
        val volume = store.volumeGentleAwakening.toInt()
        // If the saved volume is not one of the thresholds, indexOf gives -1 and the index of 65
        // is used instead; if 65 is missing too, -1 is stored.
        var index = ThresholdValues.thresholds.indexOf(volume)
        if (index == -1) index = ThresholdValues.thresholds.indexOf(65)
        (state.labelIds.selectedIndex as IntValueHolder).update(index)

        var selectedCount = store.gentleAwakenings.ids[SoundCategory.Originals]?.size
        if (selectedCount == null) selectedCount = 0
        // A missing Originals entry counts as zero. Two or more selected sounds turn playing on;
        // one or none turn it off.
        state.playing.value = selectedCount > 1
        state.lazyState.intValue = store.gentleAwakeningDuration.minutes
        state.pressed.value = store.gentleAwakeningEnabled
        viewModelScope.launch(block = MixerInitCoroutine(this, 0))
        viewModelScope.launch(block = MixerInitCoroutine(this, 1))
        viewModelScope.launch(block = MixerInitCoroutine(this, 2))
    }

    override fun getQueue(): List<SoundItem> {
        // Returns the sounds of the selected category, or an empty list when that category has no
        // entry.
        return this.state.scrollState[this.state.selectedCategory].orEmpty()
    }

    fun withSave(function: kotlin.Function1<SoundSettingsState, Unit>) {
        val current = state
        // The caller's change runs first, so the selection pruned below already includes it.
        function.invoke(current)
        val scroll = current.scrollState
        val category = current.selectedCategory
        val selection = SelectedSoundsFactory.pruneSelection(scroll, category)
        val store = settings as SettingsStore

        store.gentleAwakenings = selection
    }

    /** A category tab: it is shown, a chosen sound of it plays, and the selection is saved with it. */
    override fun onOptionCategoryClicked(category: SoundCategory) {
        state.applyCategory(category)
        if (state.needsSave(category)) startPlayback()
        // An empty block makes withSave only persist the current selection.
        withSave {}
    }

    /** The sunrise button: gentle awakening on or off (ScreenActionReference kind 22). */
    override fun onSunriseClicked() {
        ScreenActionReference(this, 22).invoke()
    }

    /** The sound (volume) button: the next volume step (ScreenActionReference kind 23). */
    override fun onVolumeClicked() {
        ScreenActionReference(this, 23).invoke()
    }

    /** The timer button: the duration options (GentleAwakeningToDuration, OptionType SOFT_AWAKENING_DURATION). */
    override fun onDurationClicked() {
        events.send(GentleAwakeningToDuration())
    }

    /** The shuffle option. */
    override fun onShuffleChanged(enabled: Boolean) {
        // Overrides the playing flag that init and SaveLambda otherwise derive from the number of
        // selected sounds.
        state.playing.value = enabled
    }
}
