package app.alarm4

class PremiumItemsUseCase(
    val premiumRepository: PremiumStateManager,
    private val premiumItemsFactory: SoundItemsFactory
) {
    /**
     * Premium status is read on every call, so the lists follow its current value.
     */
    suspend operator fun invoke(): SoundLists = premiumItemsFactory.createSoundLists(
        premiumUser = premiumRepository.isPremium()
    )

    /** The sounds that the premium2SoundsUnlocked setting opens to free users. */
    val isSleepAidUnlocked: Boolean
        get() = premiumRepository.settings.premium2SoundsUnlocked
}
