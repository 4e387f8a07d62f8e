/*
 * Promo eligibility requires an English or Portuguese device language, plus premium that is active
 * now or was active once. Both getters are recomputed on each call, so locale or premium changes
 * apply immediately.
 */
package app.core

import app.alarm4.PremiumStateManager
import app.settings.SleepSoundSource
import java.util.Locale

class PremiumEligibility(
    private val settings: SleepSoundSource,
    private val premiumRepository: PremiumStateManager
) {
    private val isEnglishOrPortuguese: Boolean
        get() {
            val language = Locale.getDefault().language
            return language == "en" || language == "pt"
        }
    private val hasActiveOrWasActiveObservedInternal: Boolean
        get() = premiumRepository.isActive()
                || premiumRepository.hasBeenActiveOnceHolder.value

    fun isEligibleForPromo(): Boolean =
        isEnglishOrPortuguese && hasActiveOrWasActiveObservedInternal
}
