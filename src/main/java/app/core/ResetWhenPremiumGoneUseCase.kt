package app.core

import app.alarm4.SoundItemsFactory
import app.cache.reset.CacheTargets
import app.cache.reset.CacheTokenBus
import app.settings.SelectedSoundsFactory
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.model.ColorThemeOption
import com.dorbenor.app.model.sound.LorsaZoSound
import timber.log.Timber

class ResetWhenPremiumGoneUseCase(
    private val settings: SleepSoundSource,
    private val premiumItemsFactory: SoundItemsFactory,
    private val resetCacheBridge: CacheTokenBus,
    ) {
    fun execute(){
        Timber.i("ResetWhenPremiumGoneUseCase")

        // Caches are cleared before any setting is rewritten.
        resetCacheBridge.dispatchTokens(CacheTargets)

        // update sound settings
        val soundLists = premiumItemsFactory.createSoundLists(false)
        // first throws NoSuchElementException when no sleep aid is inactive. The cast assumes that
        // item's sound is a LorsaZoSound.
        soundLists.lorsaZo.first { it.isInactive }.apply {
            settings.lorsaZoSound = SelectedSoundsFactory.ofIds((sound as LorsaZoSound).id)
        }

        // Also throws when every theme option is premium.
        ColorThemeOption.entries.first { !it.isPremium }.let {
            (settings as SettingsStore).colorTheme = it
        }

        settings.alarmSettings = (
            SelectedSoundsFactory.fromAlarms(premiumItemsFactory.createSoundLists(false))
        )


        // Can only turn gentle awakening off, never on: it stays enabled only while also allowed.
        settings.gentleAwakeningEnabled = (
            settings.gentleAwakeningEnabled && settings.gentleAwakeningsAllowed
        )
    }
}
