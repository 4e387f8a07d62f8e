/*
 * Returns the stored alarm selection. When none is stored, it builds one from premium items and
 * saves it first, so later calls skip the load.
 */
package app.settings

import app.alarm4.PremiumItemsUseCase

object SelectedSoundsLoader {
    suspend fun load(
        source: SleepSoundSource,
        premiumItemsUseCase: PremiumItemsUseCase,
    ): SelectedSounds {
        // Throws ClassCastException when source is not a SettingsStore.
        val settingsStore = source as SettingsStore
        val selectedSounds = settingsStore.alarmSettings
        if (selectedSounds != null) return selectedSounds
        val loadedSelection = SelectedSoundsFactory.load(premiumItemsUseCase)
        settingsStore.alarmSettings = loadedSelection
        return loadedSelection
    }
}
