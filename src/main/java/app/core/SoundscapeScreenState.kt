package app.core

import app.alarm4.PremiumItemsUseCase
import app.alarm4.PremiumStateManager
import app.alarm4.SoundCountRepo as SoundscapeRepo
import app.alarm5.FormattingResources
import app.core.PremiumSleepAidResolver as SleepAidDurationUseCase
import app.database.toSoundscape
import app.settings.SleepSoundSource
import app.sound.MetadataLoader as SoundscapeUiUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class SoundscapeScreenState(
    val settings: SleepSoundSource,
    val sleepAidDurationUseCase: SleepAidDurationUseCase,
    textResources: FormattingResources,
    val premiumRepository: PremiumStateManager,
    premiumItemsRepository: PremiumItemsUseCase,
    soundscapeRepo: SoundscapeRepo,
    val soundUiUtil: SoundscapeUiUtil
) {
    // Premium state combined with the stored soundscapes, shared between collectors
    val soundscapeFlow = combine(
        premiumItemsRepository.premiumRepository.adFree
            .map { isPremium -> isPremium || premiumItemsRepository.isSleepAidUnlocked },
        soundscapeRepo.appDatabase.soundscapeDao()
            .observeAllEntities()
            .map { list -> list.map { soundscape -> soundscape.toSoundscape() } }
    ) { sleepAidActive, soundscapes -> sleepAidActive to soundscapes }
        .shareIn(MainScope(), SharingStarted.Eagerly)

    /**
     * The premium flag is dropped. Collectors still share the single upstream subscription.
     */
    val soundscapeUiState = soundscapeFlow
        .map { (_, soundscapes) -> soundscapes }
}
