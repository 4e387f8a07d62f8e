/*
 * Runs one job for SoundCategoryViewModel, chosen by kind. Kind 0 rebuilds the sound list on each
 * premium status the flow emits. Kind 1 keeps multipleSelected in step with the stored selection.
 * Any other value handles the mixing toggle once.
 */
package app.alarm.sounds

import app.flows.propertyStateFlow
import app.settings.SettingsStore as SettingsStoreImpl
import app.ui.util2.isPremiumFlow
import kotlinx.coroutines.flow.map

class SoundStartupAction(
    val kind: Int,
    val owner: SoundCategoryViewModel
) {
    /** Must be called from a coroutine. */
    suspend fun run() {
        when (kind) {
            0 -> {
                val premiumItemsRepository = owner.premiumItemsRepository
                // Each premium status becomes the item list with its locks set, and showSounds
                // re-applies the stored checks to that list.
                premiumItemsRepository.premiumRepository.isPremiumFlow()
                    .map { isSubscribed -> premiumItemsRepository.lockedItems(isSubscribed) }
                    .collect { items -> owner.showSounds(items) }
            }
            1 -> {
                propertyStateFlow(owner.settings) { (it as SettingsStoreImpl).alarmSettings }
                    .collect { selectedSounds ->
                        owner.soundState.multipleSelected.value = (selectedSounds?.selectedCount ?: Int.MAX_VALUE) > 1
                    }
            }
            else -> {
                val soundState = owner.soundState
                val isSubscribed = owner.premiumRepository.isPremium()
                // Without premium only the event is sent, and no state changes.
                if (!isSubscribed) {
                    owner.timerController.send(SoundCategoryEvent.PremiumRequired)
                    return
                }
                // The negation is read before multipleSelected is written, while setVolumes gets
                // isShuffleEnabled as read afterwards.
                val loading = !soundState.isShuffleEnabled()
                soundState.multipleSelected.value = loading
                owner.queue.setVolumes(soundState.isShuffleEnabled(), soundState.currentCategory())
                owner.saveSoundCategory()
            }
        }
    }
}
