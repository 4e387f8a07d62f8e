package com.dorbenor.app.ui.sounds

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.SingleLiveEvent
import kotlinx.coroutines.launch
import app.alarm4.PremiumStateManager
import app.alarm4.SoundCountRepo
import app.settings.SettingsStore
import app.core.SoundCardsBuilder

class SoundsViewModel(val settings: SettingsStore, val getSoundsCategoriesData: SoundCardsBuilder, val soundscapeRepo: SoundCountRepo, val premiumRepository: PremiumStateManager): ViewModel(), SoundsDestination {

    /**
     * Starts false. Until it is updated, the gentle awakening toggle takes the non-premium path.
     */
    var premium:Boolean = false

    //SELECTION
    /**
     * Holds the state of which sounds are currently checked across all categories.
     */
    @JvmField val selectionState = SoundSelectionState(0)

    //Events
    @JvmField val events = SingleLiveEvent<SoundsRoute>()

    init {
        // Two separate launches let category and premium collection run concurrently. Both are
        // cancelled when viewModelScope ends.
        viewModelScope.launch(block = SoundsCollectorCoroutine(this, 0))

        viewModelScope.launch(block = SoundsCollectorCoroutine(this, 1))
    }

    // The cards come in the order sleep aids, gentle awakening, alarm (SoundCardsBuilder).
    override fun onItemClicked(index: Int) {
        SoundsClickHandler2(this, index, 0).invoke()
    }

    override fun onItemUpgradeClicked(index: Int) {
        events.send(Upgrade())
    }

    // The cards follow the settings, so they change with them. Gentle awakening is premium.
    override fun onItemMusicChanged(index: Int, enabled: Boolean) {
        when (index) {
            0 -> settings.isLorsaZoEnabled = enabled
            1 -> if (premium) settings.gentleAwakeningEnabled = enabled else events.send(Upgrade())
        }
    }

    // With no soundscape saved yet, the button starts a new one; otherwise it opens the saved ones.
    override fun onCreateCustomSoundsClicked() {
        viewModelScope.launch {
            events.send(CustomSoundsDestination(soundscapeRepo.countSounds(null) == 0))
        }
    }
}
