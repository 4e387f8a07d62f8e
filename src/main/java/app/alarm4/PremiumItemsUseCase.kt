package app.alarm4

class PremiumItemsUseCase(
    private val premiumRepository: PremiumStateManager,
    private val premiumItemsFactory: SoundItemsFactory
) {
    /**
     * Premium status is read on every call, so the lists follow its current value.
     */
    suspend operator fun invoke(): SoundLists = premiumItemsFactory.createSoundLists(
        premiumUser = premiumRepository.isPremium()
    )
}
